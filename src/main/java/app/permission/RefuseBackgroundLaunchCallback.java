/*
 * Handles a throttled refuse click on the permission dialog. It stores a persistent true flag for
 * the refusal, tells the optional callback to cancel, then closes the dialog.
 */
package app.permission;

import com.tellabex.emdoctor.common.utils.permission.YTDPermissionDlg;
import com.tellabex.tools.YTDPrefUtil;

import ui.input.ThrottledClickListener;

public final class RefuseBackgroundLaunchCallback extends ThrottledClickListener {
    public final EmailListener callback;
    public final YTDPermissionDlg dialog;

    public RefuseBackgroundLaunchCallback(EmailListener dlgCallback, YTDPermissionDlg permissionDlg) {
        this.callback = dlgCallback;
        this.dialog = permissionDlg;
    }

    @Override
    public final void onThrottledClick() {
        // The flag is written before the callback runs, so it is stored even if the callback
        // throws.
        YTDPrefUtil.setValue("KEEP_REFUSED_BACKGROUND_LAUNCH_KEY", true);
        EmailListener dlgCallback = this.callback;
        if (dlgCallback != null) {
            dlgCallback.onCancel();
        }
        this.dialog.dismissDialog();
    }
}
