/*
 * Shows the elapsed recording time on the analyze activity's record toolbar, formatted by
 * FileHelper.formatElapsedFull. The activity is read from the owner when the task runs, so its
 * binding at that moment is used.
 */
package analyzer.ui;

import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity.RecordPcmListener;

import app.databinding.AnalyzeBinding;
import app.shell.FileHelper;

import java.util.concurrent.Callable;

/**
 * Task for updating recording time
 */
public final class RecordTimeTask implements Callable {

    // Host
    public final RecordPcmListener owner;

    // Constant
    public final float recordTime;

    /**
     * Constructor
     * @param owner Record PCM listener
     * @param recordTime Recording time
     */
    public RecordTimeTask(RecordPcmListener owner, float recordTime) {
        this.owner = owner;
        this.recordTime = recordTime;
    }

    @Override
    public Object call() {
        YtdAnalyzeActivity activity = owner.activity;
        ((AnalyzeBinding) activity.binding).recordToolbar.setRecordTime(FileHelper.formatElapsedFull(recordTime));
        // Null is returned only because the raw Callable needs a value.
        return null;
    }
}
