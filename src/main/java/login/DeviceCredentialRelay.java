package login;

import app.compat.TaskHolder;

import java.util.Map;

public final class DeviceCredentialRelay extends androidx.biometric.m_2 {
    public final TaskHolder resultCallback;

    public DeviceCredentialRelay(TaskHolder taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    /**
     * Completes the holder with the success flag and discards the response map.
     */
    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
