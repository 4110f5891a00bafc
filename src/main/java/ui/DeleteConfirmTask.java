/*
 * Handles the delete dialog's confirming answer for one saved recording: the file on disk goes
 * first, and only if that succeeds is the recording dropped from the repository's lists and the
 * folder screen redrawn.
 */
package ui;

import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.tools.FileUtils;

import app.ui.dialog.GreyConfirmDialog;
import repository.SavedVideoRepository;

/**
 * Positive answer of the delete dialog: the WAV file is deleted and the row leaves the lists.
 */
public final class DeleteConfirmTask implements GreyConfirmDialog.CancelListener {
    public final YtdFolderActivity activity;
    public final String filePath;
    public final YtdSavedVideoModel item;

    public DeleteConfirmTask(YtdFolderActivity activity, String filePath, YtdSavedVideoModel item) {
        this.activity = activity;
        this.filePath = filePath;
        this.item = item;
    }

    @Override
    public void onCancel() {
        // A failed delete leaves the lists untouched, so the screen never hides a recording whose
        // file is still there.
        if (!FileUtils.deleteFile(filePath)) {
            return;
        }
        SavedVideoRepository repository = SavedVideoRepository.Holder.INSTANCE;
        repository.savedVideoModels.remove(item);
        // Removed from the selection too, so the selection holds no recording that the list no
        // longer shows.
        repository.selectedVideoModels.remove(item);
        activity.folderAdapter.notifyDataSetChanged();
        activity.updateEmptyState();
    }
}
