package login;

import app.compat.TaskHolder;

import java.util.Map;

public final class FaceAuthRelay extends androidx.biometric.m_2 {
    public final TaskHolder resultCallback;

    public FaceAuthRelay(TaskHolder taskHolder) {
        super(2);
        this.resultCallback = taskHolder;
    }

    /**
     * Only the success flag reaches the holder; the map is unused.
     */
    @Override
    public final void a(Map map, boolean success) {
        this.resultCallback.setResult(success);
    }
}
