/*
 * Stand-in for kotlinx-coroutines' ChannelAsFlow (private in kotlinx-coroutines 1.8.1), as
 * app/util3/CommonUtils.wrapChannelFlow makes it: the channel's elements as a flow, the channel
 * consumed (cancelled at the end) when consume is true. Done with the public receiveAsFlow and
 * consumeAsFlow. No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Not a FusibleFlow, unlike kotlinx's ChannelAsFlow, so buffer or flowOn wraps it instead of
 * fusing.
 */
public final class b_2<T> implements Flow<T> {

    private final Flow<T> flow;

    public b_2(ReceiveChannel<? extends T> channel, boolean consume) {
        this.flow = consume ? FlowKt.consumeAsFlow(channel) : FlowKt.receiveAsFlow(channel);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
