/*
 * Callable run on the UI thread when recording stops. It puts the analysis back to analyzing and
 * the record toolbar to idle, clears the loading flag and closes the save dialog.
 */
package tasks;

import com.tellabex.audioanalyzer.model.AnalyzerStatus;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullAnalyzeViewModel;
import com.tellabex.tools.YTDToast;

import java.util.concurrent.Callable;

import repository.SavedVideoRepository;

/**
 * Kind 1: the full-screen analysis's recording ended (cancelled, or saved: then a toast and the
 * saved recordings are reloaded); analysis goes on. Runs on the UI thread.
 */
public final class RecordCompleteTask implements Callable<Object> {
    public final YtdFullAnalyzeActivity activity;
    public final boolean cancelled;
    public final int kind;

    public RecordCompleteTask(YtdFullAnalyzeActivity activity, boolean cancelled, int kind) {
        this.activity = activity;
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public Object call() {
        activity.setAnalyzeStatus(AnalyzerStatus.ANALYZING);
        activity.setRecordStatus(RecordStatus.RECORD_IDLE);
        ((YtdFullAnalyzeViewModel) activity.viewModel).loading.set(Boolean.FALSE);
        // dialog5 is created only by SaveControlTask, so it is still null if no save dialog has
        // been shown.
        if (activity.dialog5 != null) {
            activity.dialog5.dismiss();
        }
        // Only a completed save reloads the list; the reload runs in the background and refills
        // the shared lists later, so the toast can appear before they change.
        if (!cancelled) {
            YTDToast.toast(activity.getString(R.string.record_save_success));
            SavedVideoRepository.Holder.INSTANCE.loadSavedVideos();
        }
        return null;
    }
}
