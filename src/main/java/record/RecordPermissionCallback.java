/*
 * Handles the microphone permission result for the folder screen by driving its samplingManager:
 * it sets the output folder, marks the start, then begins sampling.
 */
package record;

import java.io.File;

import app.permission.core.PhotoSaveListener;
import app.shell.BehaviorTracker;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;

/**
 * The saved-recordings screen's "record" button, after the RECORD_AUDIO request: granted starts a
 * recording into the user's record folder, refused puts the toolbar back to idle.
 */
public final class RecordPermissionCallback implements PhotoSaveListener {

    public final YtdFolderActivity activity;

    public RecordPermissionCallback(YtdFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        if (!granted) {
            // A refusal puts the record status back to idle, so the toolbar no longer shows a
            // recording.
            activity.setRecordStatus(RecordStatus.RECORD_IDLE);
            return;
        }
        YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
        // With no signed-in account the WAV folder is left unchanged, and recording still starts.
        if (accountModel != null) {
            // Uses the record/<userNo> layout that SavedVideoRepository scans, so the new file
            // appears in the saved list after a reload.
            activity.samplingManager.setWavDir(new File(activity.getExternalFilesDir("record"), accountModel.getUserNo()).getAbsolutePath());
        }
        activity.samplingManager.setRecordStart();
        BehaviorTracker.BehaviorSingletonHolder.INSTANCE.recordSoundEvent();
        activity.samplingManager.startSampling();
    }
}
