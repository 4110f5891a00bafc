package app.motormodel;

import androidx.biometric.m_2;

import java.util.Map;

import app.compat.TaskHolder;

public final class DeleteMotorModelCallback extends m_2 {

    public final TaskHolder<Boolean> callback;

    public DeleteMotorModelCallback(TaskHolder<Boolean> callback) { super(2); this.callback = callback; }

    @Override
    public final void a(final Map kv, boolean success) {
        // Only the request's success flag is forwarded; the response body is ignored.
        callback.setResult(success);
    }

}
