/*
 * Handles the negative button of the rationale dialog by closing the dialog and, when a callback
 * was given, reporting that the permission flow has finished.
 */
package app.permission;

import android.content.DialogInterface;

import app.permission.core.PhotoSaveListener;

import java.util.ArrayList;
import java.util.List;

public final class DenyClickListener implements DialogInterface.OnClickListener {
    public final PhotoSaveListener callback;
    public final List<String> deniedPermissions;

    public DenyClickListener(PhotoSaveListener callback, ArrayList<String> deniedPermissions) {
        this.callback = callback;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed first, so it closes even when there is no callback.
        dialogInterface.dismiss();
        PhotoSaveListener photoSaveListener = this.callback;
        if (photoSaveListener == null) return;
        photoSaveListener.onFinish();
    }
}
