/*
 * Completes the wrapped TaskCompletionSource with the success flag passed to a and discards the
 * map. Calling a twice throws, since the task completes once.
 */
package login;

import bolts.TaskCompletionSource;

import java.util.Map;

public final class CryptoAuthRelay extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public CryptoAuthRelay(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
