package login;

import app.compat.TaskHolder;

import java.util.Map;

public final class BiometricAuthRelay extends androidx.biometric.m_2 {
    public final TaskHolder resultCallback;

    public BiometricAuthRelay(TaskHolder taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    /**
     * Passes only the success flag to the holder and ignores the response map.
     */
    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
