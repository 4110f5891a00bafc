/*
 * Serves the motor-parameter input screen in two roles. As a text-change listener, it trims the
 * switching-frequency input when the value goes above 999 or has more than two decimals. As a
 * result listener, it decides what follows a successful save. When the view model's isSaved flag
 * is set, the benefit-deduction task runs at once or behind a confirmation dialog; otherwise a
 * separate hint dialog is shown. One GreyConfirmDialog is created lazily on the activity and
 * reused for both dialogs.
 */
package app.motor.ui;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdInputMotorParameterViewModel;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.YTDPrefUtil;

import app.databinding.MotorParameterBinding2;
import app.net.ResultListener;
import app.listener.MultiListener;
import app.ui.dialog.GreyConfirmDialog;
import app.util.CommonHelper;

/**
 * 响应特定界面使用的监听器
 * 完成该界面部分控件的输入限制
 */
public final class MotorParameterInputListener implements YTDEditText.TextChangeListener, ResultListener {
    //<editor-fold desc="fields" defaultState="collapsed">
    /** 适配页面 */
    public final YtdInputMotorParameterActivity activity;
    //</editor-fold>

    public MotorParameterInputListener(YtdInputMotorParameterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEdited(CharSequence result) {
        final YtdInputMotorParameterActivity activity = this.activity;
        final int position = YtdInputMotorParameterActivity.DEFAULT_POSITION;
        String value = result.toString();
        // The decimal check below first requires that the text not end with '.', because splitting
        // "12." yields one part and index 1 would not exist.
        double inputValue = YTDParseUtil.parseDouble(value);
        // 最大只能输入到999
        boolean condition1 = inputValue > 999;
        // 最多只能保存两位小数
        boolean condition2 = value.contains(".") && !value.endsWith(".") && value.split("\\.")[1].length() > 2;
        // Only the last character is removed. Typing 12.345 leaves 12.34, and typing 1000 leaves
        // 100.
        if (condition1 || condition2) {
            ((MotorParameterBinding2) activity.binding).switchFrequencyInput.setValue(value.substring(0, value.length() - 1));
        }
    }

    @Override
    public final void onResult(boolean success) {
        final YtdInputMotorParameterActivity activity = this.activity;
        final int position = YtdInputMotorParameterActivity.DEFAULT_POSITION;
        if (success) {
            YtdInputMotorParameterViewModel viewModel = (YtdInputMotorParameterViewModel) activity.viewModel;
            // isSaved chooses between the deduction flow and the hint dialog used when it is
            // false.
            if (viewModel.isSaved) {
                DeductBenefitTask task = new DeductBenefitTask(activity);
                // Edit mode and add mode read separate "no more reminder" preferences, so each
                // mode keeps its own choice. Both default to false, so the confirmation is shown
                // until the user opts out.
                boolean ifHide = Boolean.TRUE.equals(Boolean.valueOf(viewModel.isEditMode)) ? YTDPrefUtil.getBoolean(CommonHelper.editNoMoreReminderKey, false) : YTDPrefUtil.getBoolean(CommonHelper.noMoreReminderKey, false);
                boolean noBenefit = false;
                YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
                if (accountModel != null) {
                    YTDUserInfoModel userInfo = accountModel.getUserInfo();
                    // A noise-analyzer benefit of -1 sets noBenefit. Each null along the account,
                    // user-info and benefit-map chain leaves noBenefit false.
                    if (userInfo != null && userInfo.getBenefitMap() != null && userInfo.getBenefitMap().getNoiseAnalyzer() == -1) {
                        noBenefit = true;
                    }
                }
                // With either flag set, the task runs directly and no dialog is shown.
                if (ifHide || noBenefit) {
                    task.onAction();
                } else {
                    if (activity.loadingDialog == null) {
                        activity.loadingDialog = new GreyConfirmDialog(activity);
                    }
                    // The reused dialog's check box is ticked here and unticked in the hint
                    // dialog, so each path sets it before showing.
                    activity.loadingDialog.setChecked(true);
                    activity.loadingDialog.showWithCheck(activity.getString(R.string.diagnose_deduct_benefit_hint),
                            new MultiListener(7, task),
                            new com.paypal.pyplcheckout.ui.feature.home.viewmodel.h_2(5, activity));
                }
            } else {
                // The same lazy creation as above, so whichever dialog is needed first creates the
                // shared instance.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new GreyConfirmDialog(activity);
                }
                activity.loadingDialog.setChecked(false);
                activity.loadingDialog.showWithAll(activity.getString(R.string.pub_hint2),
                        activity.getString(R.string.diagnose_no_benefit_confirm),
                        activity.getString(R.string.pub_dialog_cancel),
                        activity.getString(R.string.confirm_to_go),
                        new androidx.activity.result.b_2());
            }
        }
    }
}
