/*
 * Hands the analyzer's finish event to the full-screen analyze screen, switching to the UI thread
 * first.
 */
package listener;

import com.tellabex.audioanalyzer.listener.OnFinishListener;
import com.tellabex.audioanalyzer.model.AnalyzerStatus;
import com.tellabex.emdoctor.ui.folder.full.YtdFullLocalAnalyzeActivity;

import bolts.Task;

/**
 * The recording played in full screen has ended: the screen shows analysis as stopped.
 */
public final class FinishListener implements OnFinishListener {
    public final YtdFullLocalAnalyzeActivity activity;

    public FinishListener(YtdFullLocalAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The status update is posted through Task.UI_THREAD_EXECUTOR, so it touches the views on
        // the UI thread whatever thread onFinish was called on.
        Task.call(() -> {
            activity.updateAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
