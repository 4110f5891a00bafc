package login;

import app.compat.TaskHolder;

import java.util.Map;

public final class TokenAuthRelay extends androidx.biometric.m_2 {
    public final TaskHolder resultCallback;

    public TokenAuthRelay(TaskHolder taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
