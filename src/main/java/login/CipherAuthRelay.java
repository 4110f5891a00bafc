package login;

import app.compat.TaskHolder;

import java.util.Map;

public final class CipherAuthRelay extends androidx.biometric.m_2 {
    public final TaskHolder resultCallback;

    public CipherAuthRelay(TaskHolder taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    /**
     * Only the success flag is forwarded; the map is ignored.
     */
    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
