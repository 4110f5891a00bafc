/*
 * A bolts continuation that, on a faulted task, logs the error through YTDLog and reports false to
 * the listener.
 */
package loader;

import com.tellabex.tools.log.YTDLog;

import app.net.ResultListener;
import bolts.Continuation;
import bolts.Task;

/**
 * Reports a failed loading task to the listener as false (kind 6: the saved recordings).
 */
public final class LoadErrorHandler implements Continuation {
    public final int kind;
    public final ResultListener listener;

    public LoadErrorHandler(int kind, ResultListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public Object then(Task task) {
        // Successful and cancelled tasks pass through with no callback, so the listener hears only
        // about failures here; the continuation always returns null.
        if (task.isFaulted()) {
            YTDLog.log(task.getError());
            if (listener != null) {
                listener.onResult(false);
            }
        }
        return null;
    }
}
