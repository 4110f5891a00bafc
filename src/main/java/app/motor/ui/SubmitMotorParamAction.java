/*
 * When its action fires, finishes the motor parameter input activity with the entered parameters,
 * without the save and benefit requests that DeductBenefitTask sends.
 */
package app.motor.ui;

import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;

import app.callback.BeforeStopRecordingCallback;

public final class SubmitMotorParamAction extends BeforeStopRecordingCallback {
  public final YtdInputMotorParameterActivity activity;

  public SubmitMotorParamAction(YtdInputMotorParameterActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onAction() {
    YtdInputMotorParameterActivity activity = this.activity;
    activity.finishWithResult(activity.collectModel());
  }
}
