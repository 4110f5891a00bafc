/*
 * Passes only the delete request's success flag to its TaskCompletionSource and ignores the
 * response map; deleteMotorModels returns that source's task.
 */
package app.motormodel;

import androidx.biometric.m_2;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class DeleteMotorModelCallback extends m_2 {

    public final TaskCompletionSource<Boolean> callback;

    public DeleteMotorModelCallback(TaskCompletionSource<Boolean> callback) { super(2); this.callback = callback; }

    @Override
    public final void a(final Map kv, boolean success) {
        callback.setResult(success);
    }

}
