/*
 * Stand-in for kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest (internal in
 * kotlinx-coroutines 1.8.1), as app/util3/CommonUtils.collectWithTransform makes it: the upstream
 * values mapped by transform, a value's transform cancelled when a newer value comes (the public
 * mapLatest), with the buffer fuse() asks for.
 */
package flowinternal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class LatestTransformFlow<T> implements Flow<Object> {

    private final Flow<Object> mapped;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LatestTransformFlow(Function2 transform, Flow<T> flow, CoroutineContext context, int capacity,
            BufferOverflow onBufferOverflow) {
        this.mapped = FlowKt.buffer(FlowKt.flowOn(FlowKt.mapLatest(flow, transform), context), capacity,
                onBufferOverflow);
    }

    /**
     * kotlinx's own buffer and flowOn never call this, since the class is not a FusibleFlow; they
     * wrap it in a new channel flow instead.
     */
    public Flow<Object> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowKt.buffer(FlowKt.flowOn(mapped, context), capacity, onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return mapped.collect(collector, continuation);
    }
}
