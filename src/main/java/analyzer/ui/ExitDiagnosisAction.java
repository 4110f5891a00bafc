/*
 * Resets diagnosis state that lives in two places, the shared NoiseAnalyzer and the activity's
 * view model, then redraws the screen and restarts sampling.
 */
package analyzer.ui;

import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;

import app.diagnose.NoiseAnalyzer;
import app.ui.dialog.GreyConfirmDialog;

/**
 * Positive answer of the live analysis's exit-diagnosis dialog: the noise sources and the motor
 * are dropped, diagnosis mode ends and analysis starts again without them.
 */
public final class ExitDiagnosisAction implements GreyConfirmDialog.CancelListener {
    public final YtdAnalyzeActivity activity;

    public ExitDiagnosisAction(YtdAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // The analyzer is a process-wide singleton, so clearing its four source lists affects
        // every screen that reads it.
        NoiseAnalyzer noiseAnalyzer = NoiseAnalyzer.InstanceHolder.INSTANCE;
        noiseAnalyzer.emfSource.clear();
        noiseAnalyzer.fswSource.clear();
        noiseAnalyzer.bearingSource.clear();
        noiseAnalyzer.eccentricitySource.clear();
        noiseAnalyzer.motorParameter = null;
        ((YtdAnalyzeViewModel) activity.viewModel).motorParameter = null;
        // Order: the view is redrawn, sampling is stopped, and only then is restarting requested
        // through requestRecordPermission.
        activity.refreshView(false);
        activity.samplingManager.stopSampling();
        activity.requestRecordPermission(false);
    }
}
