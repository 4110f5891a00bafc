/*
 * Connects the motor-parameter dialog of a recording's analysis to that screen's view model:
 * cancel and confirm do nothing, and retry fires the view model's analyzeEvent.
 */
package analyzer.ui;

import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;

import app.motor.ui.MotorParameterDialog;

/**
 * The motor-parameter dialog of the analysis of a recording: only "retry" acts, and it goes the
 * way of the diagnose button (case file: its own motor; otherwise the benefit check).
 */
public final class MotorParameterSelectListener implements MotorParameterDialog.MotorParameterDialogListener {
    public final YtdLocalAnalyzedActivity activity;

    public MotorParameterSelectListener(YtdLocalAnalyzedActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty, so closing the dialog leaves the analysis as it is.
     */
    @Override
    public void onCancel2() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onRetry() {
        ((YtdLocalAnalyzedViewModel) activity.viewModel).analyzeEvent.invoke();
    }
}
