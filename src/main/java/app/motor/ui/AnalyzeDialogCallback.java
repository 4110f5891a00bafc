/*
 * Adapts the grey confirm dialog's confirm and cancel events to an analyzer ConfirmListener, so
 * one object can be registered for both buttons of the dialog.
 */
package app.motor.ui;

import analyzer.ui.ConfirmListener;
import app.ui.dialog.GreyConfirmDialog;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;

public final class AnalyzeDialogCallback implements GreyConfirmDialog.CancelListener,
  GreyConfirmDialog.ConfirmListener {
  /**
   * May be null, and each handler then does nothing.
   */
  public final ConfirmListener callback;

  public AnalyzeDialogCallback(ConfirmListener confirmListener) {
    callback = confirmListener;
  }

  @Override
  public void onConfirm() {
    int i = YtdAnalyzeActivity.defaultTab;
    if (callback != null) {
      callback.onCancel();
    }
  }

  @Override
  public void onCancel() {
    if (callback != null) {
      callback.onConfirm();
    }
  }
}
