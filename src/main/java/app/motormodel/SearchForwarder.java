/*
 * Completes its TaskCompletionSource with the request's success flag and ignores the response map,
 * so callers of the task see only success or failure.
 */
package app.motormodel;

import androidx.biometric.m_2;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class SearchForwarder extends m_2 {

    public final TaskCompletionSource<Boolean> callback;

    public SearchForwarder(TaskCompletionSource<Boolean> callback) { super(2); this.callback = callback; }

    @Override
    public final void a(final Map kv, boolean success) {
        callback.setResult(success);
    }

}
