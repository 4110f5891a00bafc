/*
 * Relays the boolean given to a into the held TaskCompletionSource and ignores the map. Bolts
 * rejects any second result for the same task.
 */
package login;

import bolts.TaskCompletionSource;

import java.util.Map;

public final class CipherAuthRelay extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public CipherAuthRelay(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
