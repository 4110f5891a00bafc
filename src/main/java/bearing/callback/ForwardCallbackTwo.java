/*
 * Completes the wrapped task with the success flag it receives, ignoring the response map, so a
 * waiting continuation can go on with that flag.
 */
package bearing.callback;

import androidx.biometric.m_2;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 传递回调
 */
public final class ForwardCallbackTwo extends m_2 {

    public final TaskCompletionSource callback;

    public ForwardCallbackTwo(TaskCompletionSource callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public void a(Map console, boolean inform) {
        callback.setResult(inform);
    }
}
