/*
 * Callable for the folder screen that formats a float number of seconds with
 * FileHelper.formatElapsedFull and hands the result to the record toolbar's setRecordTime.
 */
package ui;

import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;

import java.util.concurrent.Callable;

import app.databinding.FolderBinding;
import app.shell.FileHelper;

/**
 * Shows the recorded time on the folder screen's record toolbar (run on the UI thread).
 */
public final class CallSecondsTask implements Callable<Object> {
    public final YtdFolderActivity activity;
    public final float seconds;

    public CallSecondsTask(YtdFolderActivity activity, float seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public Object call() {
        ((FolderBinding) activity.binding).toolbarRecordFolderView.setRecordTime(FileHelper.formatElapsedFull(seconds));
        // The null result is not used; the task matters only for its effect on the toolbar.
        return null;
    }
}
