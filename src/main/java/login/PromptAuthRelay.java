/*
 * Passes the success flag given to a into the held TaskCompletionSource and ignores the map. Bolts
 * throws if the same task is completed again.
 */
package login;

import bolts.TaskCompletionSource;

import java.util.Map;

public final class PromptAuthRelay extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public PromptAuthRelay(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
