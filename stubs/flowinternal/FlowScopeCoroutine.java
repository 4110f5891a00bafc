/*
 * Stand-in for kotlinx.coroutines.flow.internal.FlowCoroutine (internal in kotlinx-coroutines
 * 1.8.1), as app/util3/CommonUtils.combineInternal makes it: the scope a flow operator runs its
 * block in; its result resumes the caller.
 */
package flowinternal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Has no Job, unlike kotlinx's FlowCoroutine, so it neither waits for nor cancels child
 * coroutines.
 */
public final class FlowScopeCoroutine implements Continuation<Object> {

    private final Continuation<Object> caller;
    private final CoroutineContext context;

    @SuppressWarnings("unchecked")
    public FlowScopeCoroutine(Continuation<?> caller, CoroutineContext context) {
        this.caller = (Continuation<Object>) caller;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        caller.resumeWith(result);
    }
}
