/*
 * Ends a recording on the folder screen when called: the status always goes back to idle and
 * sampling always stops, and only a recording that was kept gets the saved toast and a reload of
 * the folder list so the new file appears.
 */
package ui;

import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.tools.YTDToast;

import java.util.concurrent.Callable;

/**
 * Kind 0: the folder screen's recording ended (cancelled, or saved: then a toast and the list is
 * reloaded). Runs on the UI thread.
 */
public final class CompleteTask implements Callable<Object> {
    public final YtdFolderActivity activity;
    public final boolean cancelled;
    public final int kind;

    public CompleteTask(YtdFolderActivity activity, boolean cancelled, int kind) {
        this.activity = activity;
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public Object call() {
        activity.setRecordStatus(RecordStatus.RECORD_IDLE);
        activity.samplingManager.stopSampling();
        // Only on a save: a cancel skips both the toast and the reload.
        if (!cancelled) {
            YTDToast.toast(activity.getString(R.string.record_save_success));
            activity.loadFolderData();
        }
        return null;
    }
}
