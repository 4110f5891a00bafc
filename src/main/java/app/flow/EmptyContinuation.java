package app.flow;

import coroutine.Continuation;
import coroutine.EmptyExecutionContext;
import coroutine.ExecutionContext;

public final class EmptyContinuation implements Continuation<Object> {

    /**
     * Shared singleton; its context is the empty context, so it carries no elements.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        // this is an empty continuation, so it does nothing when resumed
    }
}
