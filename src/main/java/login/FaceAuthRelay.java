/*
 * Completes the held TaskCompletionSource with the boolean passed to a and ignores the map. A
 * second completion attempt throws under Bolts rules.
 */
package login;

import bolts.TaskCompletionSource;

import java.util.Map;

public final class FaceAuthRelay extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public FaceAuthRelay(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
