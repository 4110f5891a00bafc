/*
 * Continuation subclass of o_2 whose override of z treats a ChildCancelledException as handled by
 * returning true without reaching s; every other cause is passed to s.
 */
package app.flow;

import coroutine.Continuation;
import coroutine.ExecutionContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildAwareContinuation<T> extends kotlinx.coroutines.internal.o_2<T> {
    public ChildAwareContinuation(Continuation continuation, ExecutionContext context) {
        super(continuation, context);
    }

    @Override
    public final boolean z(Throwable cause) {
        if (cause instanceof ChildCancelledException) {
            return true;
        }
        return s(cause);
    }
}
