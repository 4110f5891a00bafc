/*
 * Handles the motor parameter dialog's callbacks for the analyze activity. Confirm and cancel do
 * nothing. Retry asks the activity for a confirmation before recording, and once the user confirms
 * it starts the benefit check with the view model's motor parameter.
 */
package analyzer.ui;

import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;

import app.motor.ui.MotorParameterDialog;

/**
 * Listener for YtdAnalyzeActivity action callbacks
 */
public final class AnalyzeActionListener implements MotorParameterDialog.MotorParameterDialogListener {

    // Target
    public final YtdAnalyzeActivity activity;

    /**
     * Constructor
     * @param activity Parent activity
     */
    public AnalyzeActionListener(YtdAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // no-op
    }

    @Override
    public void onCancel2() {
        // no-op
    }

    @Override
    public void onRetry() {
        activity.confirmBeforeRecordAction(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // The motor parameter is read when the user confirms, not when retry is pressed,
                // so a value changed in between is the one passed on.
                YtdAnalyzeActivity.checkBenefitAndStart(activity,
                        ((YtdAnalyzeViewModel) activity.viewModel).motorParameter);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
