package login;

import app.compat.TaskHolder;

import java.util.Map;

public final class SessionAuthRelay extends androidx.biometric.m_2 {
    public final TaskHolder resultCallback;

    public SessionAuthRelay(TaskHolder taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
