/*
 * The context is fixed at construction, so getContext never consults the delegate's own context
 * even though every result goes to the delegate.
 */
package app.flow;

import coroutine.Continuation;
import coroutine.ExecutionContext;
import frame.StackFrame;

/** Continuation that forwards results to a delegate but reports its own context. */
public final class ContextualContinuation<T> implements Continuation<T>, StackFrame {
    public final Continuation<T> delegate;
    public final ExecutionContext context;

    public ContextualContinuation(Continuation<? super T> delegate, ExecutionContext context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    @Override
    public final StackFrame getCallerFrame() {
        Continuation<T> delegate = this.delegate;
        // The delegate is exposed as the caller frame only when it is itself a StackFrame;
        // otherwise the frame chain ends here with null.
        return delegate instanceof StackFrame ? (StackFrame) delegate : null;
    }

    @Override
    public final ExecutionContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
