/*
 * Finishes a recording for a RecordPcmListener. It puts the activity back into the analyzing state
 * with an idle recorder and dismisses loadingDialog, the field ShowSaveDialogTask fills with the
 * save dialog. When the flag is false it also shows a save-success toast and reloads the saved
 * video list, with handlers run on the UI thread and then a continuation.
 */
package analyzer.ui;

import com.tellabex.audioanalyzer.model.AnalyzerStatus;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity.RecordPcmListener;
import com.tellabex.tools.YTDToast;

import app.dispatch.PayResultHandler;
import bearing.callback.CallbackDispatcher;
import bolts.Task;

import java.util.concurrent.Callable;

import repository.SavedVideoRepository;

/**
 * Task for recording finish
 */
public final class RecordFinishTask implements Callable {

    // Host
    public final RecordPcmListener owner;

    // Constant
    public final boolean saved;

    /**
     * Constructor
     * @param owner Record PCM listener
     * @param cached Finish flag
     */
    public RecordFinishTask(RecordPcmListener owner, boolean cached) {
        this.owner = owner;
        this.saved = cached;
    }

    @Override
    public Object call() {
        YtdAnalyzeActivity activity = owner.activity;
        activity.updateAnalyzeStatus(AnalyzerStatus.ANALYZING);
        activity.setRecordStatus(RecordStatus.RECORD_IDLE);
        // Dismisses dialog
        activity.loadingDialog.dismiss();
        // The toast and reload run only when the constructor's cached argument was false; a true
        // value finishes without them.
        if (!saved) {
            YTDToast.toast(activity.getString(R.string.record_save_success));
            SavedVideoRepository.Holder.INSTANCE.loadSavedVideos().onSuccess(new PayResultHandler(7, null),
                    Task.UI_THREAD_EXECUTOR).continueWith(new CallbackDispatcher(null, 6));
        }
        return null;
    }
}
