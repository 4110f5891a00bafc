/*
 * Returns the local-analysis screen to the idle analyzer status when the audio analyzer reports
 * that it has finished, by passing ANALYZE_IDLE to the activity's status update.
 */
package app.analyzer;

import com.tellabex.audioanalyzer.listener.OnFinishListener;
import com.tellabex.audioanalyzer.model.AnalyzerStatus;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;

public final class AnalysisFinishListener implements OnFinishListener {

    /**
     * The screen whose status is reset; it is fixed at construction, so each listener serves
     * exactly one activity.
     */
    public final YtdLocalAnalyzedActivity activity;

    public AnalysisFinishListener(YtdLocalAnalyzedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.updateAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
    }
}
