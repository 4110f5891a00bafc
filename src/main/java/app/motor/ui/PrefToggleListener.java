/*
 * Stores a dialog's checkbox state as a preference. Type 0 writes it under caseNoMoreReminderKey,
 * any other type writes it under noMoreReminderKey, and the value is true or false exactly as
 * checked.
 */
package app.motor.ui;

import app.ui.dialog.GreyConfirmDialog;
import app.util.CommonHelper;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity;
import com.tellabex.tools.YTDPrefUtil;

public final class PrefToggleListener implements GreyConfirmDialog.CheckChangeListener {
  public final int type;

  public PrefToggleListener(int type) { this.type = type; }

  @Override
  public void onCheckChanged(boolean checked) {
    switch (type) {
      case 0:
        YTDPrefUtil.setValue(CommonHelper.caseNoMoreReminderKey, checked);
        break;
      default:
        YTDPrefUtil.setValue(CommonHelper.noMoreReminderKey, checked);
    }
  }
}
