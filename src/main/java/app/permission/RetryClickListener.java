/*
 * Handles the positive button of the rationale dialog by closing the dialog and issuing the
 * permission request again.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import app.permission.core.PermissionRequester;
import app.permission.core.PhotoSaveListener;

import java.util.ArrayList;
import java.util.List;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final PermissionHelper helper;
    public final Activity activity;
    public final List<String> permissions;
    public final PhotoSaveListener callback;

    public RetryClickListener(PermissionHelper helper, Activity activity, ArrayList<String> permissions,
                              PhotoSaveListener callback) {
        this.helper = helper;
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionHelper permissionHelper = this.helper;
        dialogInterface.dismiss();
        // The same helper is passed as listener and the original callback is forwarded, so the new
        // request reports to the same handlers as the direct request in showRationale.
        PermissionRequester.request(this.activity, this.permissions, permissionHelper, this.callback);
    }
}
