/*
 * Relays the success argument of a to the wrapped Bolts TaskCompletionSource and leaves the map
 * unused. The task accepts one result, so a repeated call throws.
 */
package login;

import bolts.TaskCompletionSource;

import java.util.Map;

public final class FingerprintAuthRelay extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public FingerprintAuthRelay(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
