/*
 * FlowOperator whose collection hands the collector straight to the upstream flow without an extra
 * channel. create rebuilds it with a new context, capacity and overflow policy over the same
 * upstream.
 */
package app.flow;

import channels.OverflowPolicy;
import core.EmptyResult;
import coroutine.Continuation;
import coroutine.ExecutionContext;
import intrinsics.SuspendState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingChannelFlow<T> extends FlowOperator<T, T> {

    public CollectingChannelFlow(int capacity, ExecutionContext context, OverflowPolicy onBufferOverflow, Flow flow) {
        super(capacity, context, onBufferOverflow, flow);
    }

    @Override
    public final Flow<T> getFlow() {
        return flow;
    }

    @Override
    public final BufferedFlow<T> create(ExecutionContext context, int capacity, OverflowPolicy onBufferOverflow) {
        return new CollectingChannelFlow<>(capacity, context, onBufferOverflow, flow);
    }

    @Override
    public final Object collectTo(FlowCollector<? super T> collector, Continuation<? super EmptyResult> continuation) {
        Object result = flow.collect(collector, continuation);
        // The suspension marker must pass through unchanged so the caller suspends as well; any
        // completed result is collapsed to EmptyResult.INSTANCE.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : EmptyResult.INSTANCE;
    }
}
