/*
 * Records in preferences, under KEY_UPLOAD_DEVICE_ID, that a reply succeeded, then completes the
 * caller's task with the success flag; a failed reply leaves the preference as it was.
 */
package app.dispatch;

import com.tellabex.tools.YTDPrefUtil;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class UploadDeviceIdCallback extends androidx.biometric.m_2 {

    public final TaskCompletionSource callback;

    public UploadDeviceIdCallback(TaskCompletionSource TaskHolder) {
        super(2);
        this.callback = TaskHolder;
    }

    @Override
    public final void a(Map map, boolean z) {
        if (z) {
            YTDPrefUtil.setValue("KEY_UPLOAD_DEVICE_ID", true);
        }
        this.callback.setResult(z);
    }
}
