/*
 * Runs one UI action on a stored owner object each time an observed value changes, and the emitted
 * value itself is ignored. The integer passed at construction picks the action, and the
 * constructor's second argument must be the activity that action casts to, or the cast throws
 * ClassCastException. Kinds 16 to 25 each map to one screen, covering clearing search history,
 * pausing, resuming or restarting audio analysis, opening motor parameter input, toggling
 * agreement checkboxes, sending registration codes and asking for permissions. Any other kind
 * falls through to the password-reset screen.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.model.AnalyzerStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.folder.YtdSearchVideoActivity;
import com.tellabex.emdoctor.ui.folder.full.YtdFullLocalAnalyzeActivity;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.full.YtdFullWaterfallDiagramFragment;
import com.tellabex.emdoctor.ui.login.YtdCancelAccountActivity;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity;
import com.tellabex.emdoctor.ui.profile.YtdCustomerActivity;
import com.tellabex.emdoctor.ui.profile.YtdSystemPermissionsActivity;
import com.tellabex.emdoctor.ui.profile.password.YtdPasswordSMSResetActivity;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdSearchVideoViewModel;
import com.tellabex.emdoctor.viewmodel.folder.full.YtdFullLocalAnalyzeViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdCancelAccountViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdSearchModelViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDStringUtils;

import app.ui.dialog.GreyConfirmDialog;

import app.listener.MultiEventListener;

import permission.PermissionRequest;
import app.permission.core.ActivityLauncher;
import app.permission.core.PermissionUtils;

import app.net.HttpClient;
import app.dispatch.TabDispatcher;
import app.callback.CallbackDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.router.RouteRequest;
import app.permission.PermissionHelper;
import login.PromptAuthRelay;
import login.SessionAuthRelay;
import bolts.TaskCompletionSource;
import app.databinding.CancelAccountBindingBase;
import app.databinding.WaterfallBinding;
import app.databinding.FullAnalyzeBindingBase;
import app.databinding.BaseRegisterBinding;
import app.databinding.PasswordSmsResetBindingBase;
import profile.PhotoSaveCallback;

import bolts.Task;

import java.util.HashMap;
import java.util.List;

/**
 * Observer that forwards a change to one of several owners, chosen by {@code kind}.
 */
public final class g_2 implements Observer {
    /**
     * Branch selector for onChanged; it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int kind;
    /**
     * Activity the chosen branch casts to and acts on; the observer keeps this reference for as
     * long as it lives.
     */
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The value argument is never read; any emission just triggers the action for this kind.
     */
    @Override
    public final void onChanged(Object value) {
        int which = this.kind;
        Object owner = this.target;
        switch (which) {
            // With an empty history nothing happens; otherwise a confirm dialog is created on
            // first use, kept in the activity's field and reused on later events.
            case 16:
                YtdSearchVideoActivity ytdSearchVideoActivity = (YtdSearchVideoActivity) owner;
                if (((YtdSearchVideoViewModel) ytdSearchVideoActivity.viewModel).getSearchHistory().size() != 0) {
                    if (ytdSearchVideoActivity.dialog == null) {
                        ytdSearchVideoActivity.dialog = new GreyConfirmDialog(ytdSearchVideoActivity);
                    }
                    ytdSearchVideoActivity.dialog.showWithConfirm(ytdSearchVideoActivity.getString(R.string.personal_sure_clear_history), null, new CallbackDispatcher(6, ytdSearchVideoActivity));
                    return;
                }
                return;
            // Three-way toggle on the sampling manager's own status: ANALYZING pauses,
            // ANALYZE_PAUSE resumes, and any other status starts a fresh run.
            case 17:
                YtdFullLocalAnalyzeActivity ytdFullLocalAnalyzeActivity = (YtdFullLocalAnalyzeActivity) owner;
                SamplingManager samplingManager = ytdFullLocalAnalyzeActivity.samplingManager;
                if (samplingManager.getAnalyzerStatus() == AnalyzerStatus.ANALYZING) {
                    ytdFullLocalAnalyzeActivity.updateAnalyzeStatus(AnalyzerStatus.ANALYZE_PAUSE);
                    samplingManager.pauseAnalyzer();
                    return;
                }
                // The screen is set to ANALYZING before the pause check, so both resume and
                // restart show that state; the next line reads the manager's status, not the
                // screen's.
                ytdFullLocalAnalyzeActivity.updateAnalyzeStatus(AnalyzerStatus.ANALYZING);
                if (samplingManager.getAnalyzerStatus() == AnalyzerStatus.ANALYZE_PAUSE) {
                    samplingManager.resumeAnalyzer();
                    return;
                }
                ((YtdFullLocalAnalyzeViewModel) ytdFullLocalAnalyzeActivity.viewModel).spectrumStore.clear();
                YtdFullLocalAnalyzeViewModel ytdFullLocalAnalyzeViewModel = (YtdFullLocalAnalyzeViewModel) ytdFullLocalAnalyzeActivity.viewModel;
                ytdFullLocalAnalyzeViewModel.spectrumFrames.clear();
                ytdFullLocalAnalyzeViewModel.levelHistory.clear();
                YtdFullWaterfallDiagramFragment ytdFullWaterfallDiagramFragment = ytdFullLocalAnalyzeActivity.waterfallFragment;
                ViewDataBinding viewDataBinding = ytdFullWaterfallDiagramFragment.binding;
                // The fragment's binding can be null, for example before its view exists; then
                // only the cursor hiding is skipped and the plot is still refreshed.
                if (viewDataBinding != null) {
                    ((WaterfallBinding) viewDataBinding).waterfallView.hideCursor();
                }
                ytdFullWaterfallDiagramFragment.refreshPlot(((YtdFullLocalAnalyzeViewModel) ytdFullLocalAnalyzeActivity.viewModel).analyzerParams);
                // Sampling starts last, after the stores are cleared and the plot is reset with
                // the current analyzer parameters.
                samplingManager.startSampling();
                return;
            // For a case file the video's name without extension is matched against sample motor
            // model numbers; for example a path ending in M100.wav yields M100 and matches a model
            // numbered M100. Non-case files go to checkNoiseBenefit instead.
            case 18:
                YtdLocalAnalyzedActivity ytdLocalAnalyzedActivity = (YtdLocalAnalyzedActivity) owner;
                if (ytdLocalAnalyzedActivity.caseFile) {
                    ((YtdLocalAnalyzedViewModel) ytdLocalAnalyzedActivity.viewModel).getClass();
                    List<YtdMotorParameterModel> loadSampleMotors = YtdLocalAnalyzedViewModel.loadSampleMotors();
                    String fileNameNoExtension = YTDStringUtils.getFileNameNoExtension(ytdLocalAnalyzedActivity.videoPath);
                    for (YtdMotorParameterModel next : loadSampleMotors) {
                        // The file name is the receiver of equals, so a model with a null model
                        // number simply does not match.
                        if (fileNameNoExtension.equals(next.getModelNumber())) {
                            // The shared holder instance is filled with route and extras and then
                            // navigated; isCaseModel is always true here because this branch runs
                            // only when caseFile is set.
                            RouteRequest authRequest = RouteRequest.InstanceHolder.INSTANCE;
                            authRequest.setRoute("/user/diagnose/inputMotorParameter");
                            authRequest.putInt(2, "paramDest");
                            authRequest.putObject(next, "parameterModel");
                            authRequest.putBoolean("isCaseModel", ytdLocalAnalyzedActivity.caseFile);
                            authRequest.navigate();
                            return;
                        }
                    }
                    // If no sample motor matches, the event is dropped with no navigation or
                    // message.
                    return;
                }
                ytdLocalAnalyzedActivity.checkNoiseBenefit(null);
                return;
            // Asks for storage permission, passing the view pager and the tag home_full.
            case 19:
                YtdFullAnalyzeActivity ytdFullAnalyzeActivity = (YtdFullAnalyzeActivity) owner;
                ytdFullAnalyzeActivity.requestStoragePermission(((FullAnalyzeBindingBase) ytdFullAnalyzeActivity.binding).viewPager, "home_full");
                return;
            // Toggles the agreement flag: unchecking dims the submit button to alpha 0.4 and
            // disables it, checking restores alpha 1.0 and enables it, and the icon is swapped to
            // match.
            case 20:
                YtdCancelAccountActivity ytdCancelAccountActivity = (YtdCancelAccountActivity) owner;
                YtdCancelAccountViewModel ytdCancelAccountViewModel = (YtdCancelAccountViewModel) ytdCancelAccountActivity.viewModel;
                if (ytdCancelAccountViewModel.agreed) {
                    ytdCancelAccountViewModel.agreed = false;
                    ((CancelAccountBindingBase) ytdCancelAccountActivity.binding).submitButton.setAlpha(0.4f);
                    ((CancelAccountBindingBase) ytdCancelAccountActivity.binding).submitButton.setEnabled(false);
                    ((CancelAccountBindingBase) ytdCancelAccountActivity.binding).backIcon.setImageResource(R.mipmap.ic_check);
                    return;
                }
                ytdCancelAccountViewModel.agreed = true;
                ((CancelAccountBindingBase) ytdCancelAccountActivity.binding).submitButton.setAlpha(1.0f);
                ((CancelAccountBindingBase) ytdCancelAccountActivity.binding).submitButton.setEnabled(true);
                ((CancelAccountBindingBase) ytdCancelAccountActivity.binding).backIcon.setImageResource(R.mipmap.ic_check_cancel_agreement);
                return;
            // Becomes true only when the current value is exactly FALSE, so TRUE becomes false and
            // a null value also becomes false; the login button state is refreshed afterwards.
            case 21:
                YtdLoginMainActivity ytdLoginMainActivity = (YtdLoginMainActivity) owner;
                YtdLoginViewModel ytdLoginViewModel = (YtdLoginViewModel) ytdLoginMainActivity.viewModel;
                ytdLoginViewModel.agreeChecked.set(Boolean.FALSE.equals(ytdLoginViewModel.agreeChecked.get()));
                ytdLoginMainActivity.updateLoginButtonState();
                return;
            // Loading is shown before the request, and the phone field's text is sent either as
            // mobileNo or as the mail value, depending on locale.
            case 22:
                YtdRegisterActivity ytdRegisterActivity = (YtdRegisterActivity) owner;
                ytdRegisterActivity.showLoading();
                YtdRegisterViewModel ytdRegisterViewModel = (YtdRegisterViewModel) ytdRegisterActivity.viewModel;
                String account = ((BaseRegisterBinding) ytdRegisterActivity.binding).phoneEdit.getEditableText().toString();
                MultiEventListener multiEventListener = new MultiEventListener(13, ytdRegisterActivity);
                ytdRegisterViewModel.getClass();
                Task taskScheduler;
                // Chinese locale registers by SMS code, others by mail code
                if (YTDLanguageManager.getInstance().isChinese()) {
                    // A TaskCompletionSource turns the callback-style HTTP request into a Task;
                    // the relay wrapping it receives the response.
                    TaskCompletionSource smsTaskHolder = new TaskCompletionSource();
                    HashMap hashMap = new HashMap();
                    // The SMS request sends a fixed businessType of MNA_REGISTER together with the
                    // entered number.
                    hashMap.put("businessType", "MNA_REGISTER");
                    hashMap.put("mobileNo", account);
                    HttpClient.getInstance().request(ytdRegisterActivity, "portal/motorNoiseAnalyzer/service/member/sendSmsCaptcha", hashMap, new PromptAuthRelay(smsTaskHolder));
                    taskScheduler = (Task) smsTaskHolder.getTask();
                } else {
                    TaskCompletionSource mailTaskHolder = new TaskCompletionSource();
                    HttpClient.getInstance().request(ytdRegisterActivity, "portal/motorNoiseAnalyzer/service/member/registerCodeMail", com.paypal.checkout.paymentbutton.a_2.i("mail", account), new SessionAuthRelay(mailTaskHolder));
                    taskScheduler = (Task) mailTaskHolder.getTask();
                }
                // The onSuccess step runs on the UI thread only when the request task succeeds,
                // while continueWith runs for every outcome, including failures and cancellations
                // passed down from onSuccess; both share the same listener.
                taskScheduler.onSuccess(new TabDispatcher(8, multiEventListener), Task.UI_THREAD_EXECUTOR).continueWith(new BoolResultDispatcher2(multiEventListener, 8));
                return;
            // Same flow as kind 16, but for the motor model search history, using the activity's
            // progressDialog field to hold the reused dialog.
            case 23:
                YtdSearchModelActivity ytdSearchModelActivity = (YtdSearchModelActivity) owner;
                if (((YtdSearchModelViewModel) ytdSearchModelActivity.viewModel).getHistory().size() != 0) {
                    if (ytdSearchModelActivity.progressDialog == null) {
                        ytdSearchModelActivity.progressDialog = new GreyConfirmDialog(ytdSearchModelActivity);
                    }
                    ytdSearchModelActivity.progressDialog.showWithConfirm(ytdSearchModelActivity.getString(R.string.personal_sure_clear_history), null, new CallbackDispatcher(15, ytdSearchModelActivity));
                    return;
                }
                return;
            // Requests WRITE_EXTERNAL_STORAGE with an interceptor built from the storage tip text;
            // the outcome is handed to PhotoSaveCallback for this activity.
            case 24:
                YtdCustomerActivity ytdCustomerActivity = (YtdCustomerActivity) owner;
                ytdCustomerActivity.getClass();
                PermissionRequest permissionBuilder = new PermissionRequest(ytdCustomerActivity);
                permissionBuilder.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionBuilder.interceptor = new PermissionHelper(ytdCustomerActivity.getString(R.string.storage_permission_tip));
                permissionBuilder.request(new PhotoSaveCallback(ytdCustomerActivity));
                return;
            // Builds an intent for the CAMERA permission and starts it for a result with request
            // code 1025, which the activity must use to recognise the returning result.
            case 25:
                YtdSystemPermissionsActivity ytdSystemPermissionsActivity = (YtdSystemPermissionsActivity) owner;
                ytdSystemPermissionsActivity.getClass();
                Intent intent = PermissionUtils.getPermissionIntent(ytdSystemPermissionsActivity, PermissionUtils.asList(new String[]{"android.permission.CAMERA"}));
                ActivityLauncher.startForResult(new ActivityLauncher.ActivityHost(ytdSystemPermissionsActivity), intent, 1025);
                return;
            // Reached for every kind other than 16 to 25; it toggles visibility of the
            // confirm-password field using its eye icon.
            default:
                YtdPasswordSMSResetActivity ytdPasswordSMSResetActivity = (YtdPasswordSMSResetActivity) owner;
                PasswordSmsResetBindingBase passwordSmsBinding = (PasswordSmsResetBindingBase) ytdPasswordSMSResetActivity.binding;
                ytdPasswordSMSResetActivity.togglePasswordVisibility(passwordSmsBinding.confirmPasswordInput, passwordSmsBinding.confirmPasswordEye);
                return;
        }
    }
}
