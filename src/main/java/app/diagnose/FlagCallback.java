/*
 * Completes the held bolts TaskCompletionSource with the boolean flag passed to method a, ignoring
 * the response map entirely.
 */
package app.diagnose;

import androidx.biometric.m_2;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class FlagCallback extends m_2 {

    public final TaskCompletionSource callback;

    public FlagCallback(TaskCompletionSource callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public void a(Map object, boolean p2) {
        callback.setResult(p2);
    }
}
