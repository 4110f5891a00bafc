/*
 * Renames a saved recording from the rename dialog's answer: the name is trimmed and checked, the
 * WAV file is renamed on disk, and only after the rename succeeds are the model's name and path
 * changed and the list redrawn.
 */
package ui;

import android.text.TextUtils;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.tools.YTDToast;

import java.io.File;

import app.ui.dialog.SaveNameDialog;

/**
 * Answer of the rename dialog: the WAV file gets the new name in its folder. An empty name keeps
 * the old one; a name another recording there already has is refused with a toast.
 */
public final class RenameConfirmTask implements SaveNameDialog.SaveNameListener {
    public final YtdFolderActivity activity;
    public final YtdSavedVideoModel item;

    public RenameConfirmTask(YtdFolderActivity activity, YtdSavedVideoModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onNameConfirmed(String name) {
        // Null, empty and blank names all get the empty-name toast; nothing is renamed.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            YTDToast.toast(activity.getString(R.string.folder_rename_name_empty));
            return;
        }
        name = name.trim();
        // An unchanged name, e.g. " pump " for a recording already called "pump", returns quietly
        // with no toast.
        if (name.equals(item.getVideoName())) {
            return;
        }
        File file = new File(item.getPath());
        File renamed = new File(file.getParentFile(), name + ".wav");
        // The new name is checked first so the rename never lands on another recording's file in
        // the same folder, e.g. "pump" is refused when pump.wav is already there.
        if (renamed.exists()) {
            YTDToast.toast(activity.getString(R.string.folder_rename_name_exists));
            return;
        }
        // If the rename fails the model keeps its old name and path and no message is shown.
        if (file.renameTo(renamed)) {
            item.setVideoName(name);
            item.setPath(renamed.getAbsolutePath());
            activity.folderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel() {
    }
}
