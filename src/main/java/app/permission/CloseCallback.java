package app.permission;

import com.tellabex.emdoctor.common.utils.permission.YTDPermissionDlg;

import ui.input.ThrottledClickListener;

public final class CloseCallback extends ThrottledClickListener {
    public final PermissionDlgCallback callback;
    public final YTDPermissionDlg dialog;

    public CloseCallback(PermissionDlgCallback dlgCallback, YTDPermissionDlg permissionDlg) {
        this.callback = dlgCallback;
        this.dialog = permissionDlg;
    }

    /**
     * Closes without storing any preference, unlike RefuseBackgroundLaunchCallback. A null
     * callback is allowed, and the dialog is always dismissed.
     */
    @Override
    public final void onThrottledClick() {
        PermissionDlgCallback dlgCallback = this.callback;
        if (dlgCallback != null) {
            dlgCallback.onClose();
        }
        this.dialog.dismissDialog();
    }
}
