/*
 * Observer whose onChanged ignores the emitted value and uses the change only as a trigger. The
 * integer selector, fixed at construction, decides which activity type the stored target is cast
 * to and which action runs on it. The actions are starting a background PDF export, finishing or
 * resetting analyzer screens, asking for record permission, toggling the agreement checkbox,
 * launching feedback or permission screens, routing a member purchase, or sending a password-reset
 * code. The selector and target must be built as a matching pair.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.permission.VivoBackgroundLaunchPermission;
import app.callback.CallbackDispatcher;
import bolts.TaskCompletionSource;
import app.databinding.PasswordSmsResetBindingBase;
import app.ui.dialog.GreyConfirmDialog;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.PayResultHandler;
import profile.EmailFeedbackSender;
import listener.ResetResultListener;
import app.net.HttpClient;
import login.CipherAuthRelay;
import login.DeviceCredentialRelay;
import app.permission.core.ActivityLauncher;
import app.permission.core.PermissionUtils;
import app.motor.ui.PdfReportTask;
import app.router.RouteRequest;

import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.ui.diagnose.YtdExportReportActivity;
import com.tellabex.emdoctor.ui.folder.full.YtdFullLocalAnalyzeActivity;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;
import com.tellabex.emdoctor.ui.profile.YtdCustomerActivity;
import com.tellabex.emdoctor.ui.profile.YtdSystemPermissionsActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;
import com.tellabex.emdoctor.ui.profile.password.YtdPasswordSMSResetActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;
import com.tellabex.emdoctor.viewmodel.profile.password.YtdPasswordSMSResetViewModel;
import com.tellabex.tools.YTDLanguageManager;

import java.util.HashMap;
import java.util.List;

import bolts.Task;

/** Observer that hands each changed value to the handler picked by {@code selector}. */
public final class ChangeDispatcher implements Observer {
    /**
     * Values 14 to 21 each have their own case; any other value, including 0 or a negative one,
     * runs the default password-reset branch.
     */
    public final int selector;
    /**
     * Cast in onChanged to the activity type the selector needs, so a pair that does not match
     * throws ClassCastException only when a change arrives, not at construction.
     */
    public final Object target;

    public ChangeDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int selector = this.selector;
        // Starts at 0 so that missing account, user info or benefit map leaves it at 0, which
        // sends case 21 to immediate payment.
        int noiseAnalyzerCount = 0;
        Object target = this.target;
        switch (selector) {
            case 14:
                YtdExportReportActivity ytdExportReportActivity = (YtdExportReportActivity) target;
                // The loading indicator is shown on the calling thread before the PDF work is
                // handed to a background thread.
                ytdExportReportActivity.showLoading();
                Task.callInBackground(new PdfReportTask(ytdExportReportActivity));
                return;
            case 15:
                YtdFullLocalAnalyzeActivity ytdFullLocalAnalyzeActivity = (YtdFullLocalAnalyzeActivity) target;
                ytdFullLocalAnalyzeActivity.releaseAndFinish();
                return;
            case 16:
                YtdLocalAnalyzedActivity ytdLocalAnalyzedActivity = (YtdLocalAnalyzedActivity) target;
                SamplingManager samplingManager = ytdLocalAnalyzedActivity.samplingManager;
                // Sampling is stopped and the manager is put back to a non-local state with no
                // path before the activity closes, since the manager outlives nothing else here
                // that would reset it.
                samplingManager.stopSampling();
                samplingManager.setLocalPath(null);
                samplingManager.setLocalAnalyzer(false);
                ytdLocalAnalyzedActivity.finish();
                return;
            case 17:
                YtdFullAnalyzeActivity ytdFullAnalyzeActivity = (YtdFullAnalyzeActivity) target;
                ytdFullAnalyzeActivity.requestRecordPermission(false);
                return;
            case 18:
                YtdRegisterActivity ytdRegisterActivity = (YtdRegisterActivity) target;
                YtdRegisterViewModel ytdRegisterViewModel = (YtdRegisterViewModel) ytdRegisterActivity.viewModel;
                // Inverts the checkbox value: false becomes true, and true becomes false. Null
                // also becomes false, because Boolean.FALSE.equals(null) is false.
                boolean equals = Boolean.FALSE.equals(ytdRegisterViewModel.agreeChecked.get());
                ytdRegisterViewModel.agreeChecked.set(equals);
                ytdRegisterActivity.updateSubmitEnabled();
                return;
            case 19:
                YtdCustomerActivity ytdCustomerActivity = (YtdCustomerActivity) target;
                // The getClass() call only forces a null check, so a null target throws
                // NullPointerException here.
                ytdCustomerActivity.getClass();
                VivoBackgroundLaunchPermission.checkBackgroundLaunch(new EmailFeedbackSender(ytdCustomerActivity));
                return;
            case 20:
                YtdSystemPermissionsActivity ytdSystemPermissionsActivity = (YtdSystemPermissionsActivity) target;
                ytdSystemPermissionsActivity.getClass();
                Intent intent = PermissionUtils.getPermissionIntent(ytdSystemPermissionsActivity, PermissionUtils.asList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
                // Request code 1025 lets the activity recognise this result when the permission
                // screen returns.
                ActivityLauncher.startForResult(new ActivityLauncher.ActivityHost(ytdSystemPermissionsActivity), intent, 1025);
                return;
            case 21:
                YtdMemberCenterActivity ytdMemberCenterActivity = (YtdMemberCenterActivity) target;
                ytdMemberCenterActivity.getClass();
                // A user who is not logged in is routed to the login screen, and no payment step
                // runs.
                if (!YTDAccountManager.getInstance().isLogin()) {
                    RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
                    routeRequest.setRoute("/app/login");
                    routeRequest.navigate();
                    return;
                }
                YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
                if (accountModel != null) {
                    YTDUserInfoModel userInfo = accountModel.getUserInfo();
                    if (userInfo != null) {
                        String memberLevel = userInfo.getMemberLevel();
                        if (userInfo.getBenefitMap() != null) {
                            noiseAnalyzerCount = userInfo.getBenefitMap().getNoiseAnalyzer();
                        }
                        // For example, TRIAL with a count of 3 shows the confirmation dialog.
                        // TRIAL with a count of 0, or any other member level, goes straight to
                        // payImmediate.
                        if ("TRIAL".equals(memberLevel) && noiseAnalyzerCount > 0) {
                            // The dialog is created lazily on first use and then reused on later
                            // triggers.
                            if (ytdMemberCenterActivity.payHelper == null) {
                                ytdMemberCenterActivity.payHelper = new GreyConfirmDialog(ytdMemberCenterActivity);
                            }
                            ytdMemberCenterActivity.payHelper.showWithAll(ytdMemberCenterActivity.getString(R.string.pub_hint2), ytdMemberCenterActivity.getString(R.string.personal_pay_recycle_trial), ytdMemberCenterActivity.getString(R.string.personal_not_to_pay), ytdMemberCenterActivity.getString(R.string.personal_continue_order_value), new CallbackDispatcher(17, ytdMemberCenterActivity));
                            return;
                        }
                    }
                }
                ytdMemberCenterActivity.payImmediate();
                return;
            default:
                YtdPasswordSMSResetActivity ytdPasswordSMSResetActivity = (YtdPasswordSMSResetActivity) target;
                ytdPasswordSMSResetActivity.showLoading();
                YtdPasswordSMSResetViewModel ytdPasswordSMSResetViewModel = (YtdPasswordSMSResetViewModel) ytdPasswordSMSResetActivity.viewModel;
                // The same account text is sent as a mobile number or as a mail address, depending
                // on the language check below.
                String charSequence = ((PasswordSmsResetBindingBase) ytdPasswordSMSResetActivity.binding).accountText.getText().toString();
                ResetResultListener resultListener = new ResetResultListener(ytdPasswordSMSResetActivity);
                ytdPasswordSMSResetViewModel.getClass();
                Task sendTask;
                // The Chinese language setting selects the SMS-code endpoint with a fixed
                // businessType; every other language requests a reset mail instead.
                if (YTDLanguageManager.getInstance().isChinese()) {
                    TaskCompletionSource smsCompletion = new TaskCompletionSource();
                    HashMap hashMap = new HashMap();
                    hashMap.put("businessType", "RESET_PASSWORD");
                    hashMap.put("mobileNo", charSequence);
                    // The callback-based HttpClient request is bridged into a bolts Task through a
                    // TaskCompletionSource, which the relay object completes.
                    HttpClient.getInstance().request(ytdPasswordSMSResetActivity, "portal/motorNoiseAnalyzer/service/member/sendSmsCodeOnLoggedIn", hashMap, new CipherAuthRelay(smsCompletion));
                    sendTask = (Task) smsCompletion.getTask();
                } else {
                    TaskCompletionSource mailCompletion = new TaskCompletionSource();
                    HashMap mailParams = com.paypal.checkout.paymentbutton.a_2.i("mail", charSequence);
                    HttpClient.getInstance().request(ytdPasswordSMSResetActivity, "portal/motorNoiseAnalyzer/service/member/sendResetPasswordMail4LoggedIn", mailParams, new DeviceCredentialRelay(mailCompletion));
                    sendTask = (Task) mailCompletion.getTask();
                }
                // onSuccess runs on the UI thread only when the send task succeeds. continueWith
                // then runs in every case, including failure or cancellation, so both stages
                // report to the same listener.
                sendTask.onSuccess(new PayResultHandler(16, resultListener), Task.UI_THREAD_EXECUTOR).continueWith(new BoolResultDispatcher2(resultListener, 16));
                return;
        }
    }
}
