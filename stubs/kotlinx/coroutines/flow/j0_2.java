/*
 * Stand-in for kotlinx-coroutines' SharingConfig (internal in kotlinx-coroutines 1.8.1), as
 * app/util3/CommonUtils.flowOnWithDispatcher makes it: the upstream flow to share (a) and the
 * context to share it in (b). No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import kotlin.coroutines.CoroutineContext;

/**
 * Lacks the buffer capacity and overflow that kotlinx's SharingConfig carries.
 */
public final class j0_2<T> {

    public final Flow<T> a;
    public final CoroutineContext b;

    public j0_2(CoroutineContext context, Flow<T> upstream) {
        this.a = upstream;
        this.b = context;
    }
}
