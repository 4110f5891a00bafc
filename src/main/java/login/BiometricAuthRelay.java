/*
 * Ignores the map passed to a and completes the held Bolts TaskCompletionSource with the success
 * flag. A second call throws, because a Bolts task completes only once.
 */
package login;

import bolts.TaskCompletionSource;

import java.util.Map;

public final class BiometricAuthRelay extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public BiometricAuthRelay(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
