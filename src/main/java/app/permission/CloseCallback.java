/*
 * Handles a throttled close click on the permission dialog: it reports the cancel to the callback
 * if one exists, then dismisses the dialog.
 */
package app.permission;

import com.tellabex.emdoctor.common.utils.permission.YTDPermissionDlg;

import ui.input.ThrottledClickListener;

public final class CloseCallback extends ThrottledClickListener {
    public final EmailListener callback;
    public final YTDPermissionDlg dialog;

    public CloseCallback(EmailListener dlgCallback, YTDPermissionDlg permissionDlg) {
        this.callback = dlgCallback;
        this.dialog = permissionDlg;
    }

    @Override
    public final void onThrottledClick() {
        EmailListener dlgCallback = this.callback;
        if (dlgCallback != null) {
            dlgCallback.onCancel();
        }
        this.dialog.dismissDialog();
    }
}
