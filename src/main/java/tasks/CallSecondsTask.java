/*
 * Callable run on the UI thread that formats a float number of seconds with
 * FileHelper.formatElapsedFull and writes the result to the full-screen analysis's recordTime
 * text.
 */
package tasks;

import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;

import java.util.concurrent.Callable;

import app.databinding.FullAnalyzeBindingBase;
import app.shell.FileHelper;

/**
 * Shows the recorded time on the full-screen analysis (run on the UI thread).
 */
public final class CallSecondsTask implements Callable<Object> {
    public final YtdFullAnalyzeActivity activity;
    public final float seconds;

    public CallSecondsTask(YtdFullAnalyzeActivity activity, float seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public Object call() {
        ((FullAnalyzeBindingBase) activity.binding).recordTime.setText(FileHelper.formatElapsedFull(seconds));
        // The null result is not used; the task matters only for its effect on the text.
        return null;
    }
}
