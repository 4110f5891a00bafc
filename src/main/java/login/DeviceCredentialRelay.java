/*
 * Forwards the success flag from a into the held Bolts TaskCompletionSource without reading the
 * map. A repeated call throws, because the task completes only once.
 */
package login;

import bolts.TaskCompletionSource;

import java.util.Map;

public final class DeviceCredentialRelay extends androidx.biometric.m_2 {
    public final TaskCompletionSource resultCallback;

    public DeviceCredentialRelay(TaskCompletionSource taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
