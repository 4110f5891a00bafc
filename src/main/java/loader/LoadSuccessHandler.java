/*
 * Unwraps the Boolean result of a bolts Task and forwards it to a ResultListener; returning null
 * leaves the continuation task with a null result.
 */
package loader;

import app.net.ResultListener;
import bolts.Continuation;
import bolts.Task;

/**
 * Passes a loading task's Boolean result to the listener (kind 5: the saved recordings).
 */
public final class LoadSuccessHandler implements Continuation {
    public final ResultListener listener;
    public final int kind;

    public LoadSuccessHandler(ResultListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // With no listener the result is dropped, but the continuation still completes normally.
        if (listener != null) {
            listener.onResult((Boolean) task.getResult());
        }
        return null;
    }
}
