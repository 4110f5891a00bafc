package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

/**
 * A flow that can be recreated with another context, capacity and overflow policy.
 */
public interface FusibleFlow<T> extends Flow<T> {
    /**
     * Implementations return a flow built with the given context, capacity and overflow policy.
     */
    Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
