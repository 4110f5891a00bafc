/*
 * Runs one of several screen actions each time the observed value changes, picking the action by
 * an integer kind fixed at construction and casting the stored target to the activity that kind
 * expects. The changed value itself is never read; only the notification matters. Kinds 16 to 24
 * each map to one screen, and any other kind falls to the password reset branch. Several branches
 * start an HTTP request whose callback completes a TaskCompletionSource, then chain a success
 * handler on the UI thread and a continueWith step that sees every outcome, passing the same
 * listener object to both. A kind paired with the wrong target fails with a ClassCastException at
 * the cast that opens its branch.
 */
package app.ui.observers;

import ui.login.callbacks.LoginCallback;

import app.util.CommonHelper;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdManagerMotorModelActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdSelectMotorModelActivity;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.ui.login.YtdForgetPasswordActivity;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;
import com.tellabex.emdoctor.ui.profile.YTDCommonActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdFragmentMembershipPackage;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;
import com.tellabex.emdoctor.ui.profile.password.YtdPasswordResetActivity;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdInputMotorParameterViewModel;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdManagerMotorModelViewModel;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdSelectMotorModelViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDToast;

import app.model.MotorListHolder;

import app.ui.dialog.GreyConfirmDialog;

import app.net.HttpClient;

import app.dispatch.BoolResultDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.BoolListDispatcher;
import app.dispatch.PayResultHandler;

import app.listener.MultiEventListener;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import app.diagnose.MotorParameterCallback;
import app.diagnose.MotorParameterLoadCallback;

import bolts.TaskCompletionSource;

import app.databinding.PasswordResetBinding;
import app.databinding.LoginBinding;
import app.databinding.MemberCenterBinding;
import app.databinding.ForgetPasswordBinding;
import app.databinding.BaseRegisterBinding;
import app.databinding.MotorParameterBinding2;

import bolts.Task;

import app.motor.ui.ActivityCallback;
import app.motor.ui.AnalyzeDialogCallback;
import app.motor.ui.MotorParameterInputListener;
import app.motor.ui.PrefToggleListener;
import app.motor.ui.SubmitMotorParamAction;

import ui.dialog.menu.BottomMenuDialog;
import ui.dialog.menu.MenuAdapter;

import ui.input.DotPasswordTransformation;

import login.CryptoAuthRelay;

import sku.PagerState;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only the kind and target, both final, so one instance always performs the same action on
 * the same screen for as long as it stays registered.
 */
public final class ViewStateObserver implements Observer {
    /**
     * Selects the switch branch in onChanged; 16 to 24 are matched explicitly and every other
     * value runs the default branch.
     */
    public final int dispatchKind;
    /**
     * Kept as Object and cast per branch, so its real type must match what dispatchKind expects.
     */
    public final Object target;

    /**
     * Nothing is checked here; a kind and target that do not fit together are only detected when
     * onChanged runs.
     */
    public ViewStateObserver(int kind, Object target) {
        this.dispatchKind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (dispatchKind) {
            // Checks run in a fixed order: model number, poles, frequency against speed, rated
            // power, run speed, phases, slots, switching frequency, bearing choice, then ball
            // angles. The first failure shows its toast and stops the chain, so the user sees at
            // most one message per tap.
            case 16: /* YtdInputMotorParameterActivity */ {
                YtdInputMotorParameterActivity activity = (YtdInputMotorParameterActivity)target;

                // Validate the entered motor parameters; every failure shows a toast and stops the submit.
                boolean valid = false;
                // The model number comes from the view model's subtitle field, not from the
                // binding input like the pole count below.
                if (TextUtils.isEmpty(((YtdInputMotorParameterViewModel) activity.viewModel).modelNumber.subtitle.get())) {
                    YTDToast.toast(activity.getString(R.string.hint_input_model));
                } else {
                    String poleCount = ((MotorParameterBinding2) activity.binding).poleNumInput.getValue();
                    // The pole count is required and must be a nonzero even number: 4 passes,
                    // while 3 and 0 both show the must-be-even toast.
                    if (TextUtils.isEmpty(poleCount)) {
                        YTDToast.toast(activity.getString(R.string.hint_input_pole));
                    } else if (YTDParseUtil.parseInt(poleCount) == 0 || YTDParseUtil.parseInt(poleCount) % 2 != 0) {
                        YTDToast.toast(activity.getString(R.string.must_be_even));
                    } else {
                        // Rated frequency and speed are optional; their consistency is checked
                        // only when both are filled in.
                        String ratedFrequency = ((MotorParameterBinding2) activity.binding).ratedFrequencyInput.getValue();
                        String ratedSpeed = ((MotorParameterBinding2) activity.binding).ratedSpeedInput.getValue();
                        // Starts true so that leaving either field empty skips the comparison and
                        // lets validation continue.
                        boolean speedMatches = true;
                        if (!TextUtils.isEmpty(ratedFrequency) && !TextUtils.isEmpty(ratedSpeed)) {
                            int poles = YTDParseUtil.parseInt(poleCount);
                            double frequencyValue = YTDParseUtil.parseDouble(ratedFrequency);
                            double speedValue = YTDParseUtil.parseDouble(ratedSpeed);
                            // Both sides are rounded to 2 places with HALF_UP before the exact
                            // comparison, so small floating-point differences do not fail it.
                            // Example: 1500 rpm and 4 poles give 1500 / 120 * 4 = 50, so the
                            // rated frequency must also round to 50.
                            if (YTDArithHelper.round(speedValue / 120.0d * ((double) poles), 2, RoundingMode.HALF_UP) != YTDArithHelper.round(frequencyValue, 2, RoundingMode.HALF_UP)) {
                                YTDToast.toast(activity.getString(R.string.must_meet_rated_frequency_speed));
                                speedMatches = false;
                            }
                        }
                        if (speedMatches) {
                            // Rated power is optional; an empty value passes, and a filled value
                            // must be greater than zero.
                            String ratedPower = ((YtdInputMotorParameterViewModel) activity.viewModel).ratedPower.subtitle.get();
                            if (!TextUtils.isEmpty(ratedPower) && YTDParseUtil.parseDouble(ratedPower) <= 0.0d) {
                                YTDToast.toast(activity.getString(R.string.must_be_positive));
                            } else {
                                String runSpeed = ((YtdInputMotorParameterViewModel) activity.viewModel).runSpeed.subtitle.get();
                                if (TextUtils.isEmpty(runSpeed)) {
                                    YTDToast.toast(activity.getString(R.string.hint_input_run_speed));
                                } else {
                                    double runSpeedValue = YTDParseUtil.parseDouble(runSpeed);
                                    // The run speed must be a positive whole number: 1450 passes,
                                    // while 1450.5 and 0 fail.
                                    if (!(runSpeedValue > 0.0d && runSpeedValue == Math.floor(runSpeedValue))) {
                                        YTDToast.toast(activity.getString(R.string.operating_speed_must_be_positive_integer));
                                    } else {
                                        String phaseNum = ((YtdInputMotorParameterViewModel) activity.viewModel).phaseNum.subtitle.get();
                                        if (TextUtils.isEmpty(phaseNum)) {
                                            YTDToast.toast(activity.getString(R.string.hint_input_phase));
                                        } else {
                                            double phaseValue = YTDParseUtil.parseDouble(phaseNum);
                                            // The phase count uses the same whole-number test as
                                            // the run speed, so 3 passes and 2.5 fails.
                                            if (!(phaseValue > 0.0d && phaseValue == Math.floor(phaseValue))) {
                                                YTDToast.toast(activity.getString(R.string.phases_must_be_positive_integer));
                                            } else {
                                                String slotNum = ((YtdInputMotorParameterViewModel) activity.viewModel).slotNum.subtitle.get();
                                                // The slot count is required; the phase count was
                                                // already confirmed non-empty above, so in practice
                                                // only the slot toast can show here.
                                                if (TextUtils.isEmpty(slotNum) || TextUtils.isEmpty(phaseNum)) {
                                                    if (TextUtils.isEmpty(slotNum)) {
                                                        YTDToast.toast(activity.getString(R.string.hint_input_slot));
                                                    } else if (TextUtils.isEmpty(phaseNum)) {
                                                        YTDToast.toast(activity.getString(R.string.hint_input_phase));
                                                    }
                                                } else {
                                                    int slots = YTDParseUtil.parseInt(slotNum);
                                                    int phases = YTDParseUtil.parseInt(phaseNum);
                                                    // Slots must be a nonzero multiple of phases: 36
                                                    // slots with 3 phases gives 36 % 3 = 0 and passes,
                                                    // while 40 slots gives 40 % 3 = 1 and fails.
                                                    if (slots == 0 || slots % phases != 0) {
                                                        YTDToast.toast(activity.getString(R.string.must_be_multiple_of_phase));
                                                    } else {
                                                        String switchFreq = ((MotorParameterBinding2) activity.binding).switchFrequencyInput.getValue();
                                                        if (TextUtils.isEmpty(switchFreq)) {
                                                            YTDToast.toast(activity.getString(R.string.hint_input_converter_switch_f));
                                                        } else if (YTDParseUtil.parseDouble(switchFreq) <= 0.0d) {
                                                            YTDToast.toast(activity.getString(R.string.switching_frequency_must_be_positive_integer));
                                                        } else {
                                                            MotorParameterBinding2 binding = (MotorParameterBinding2) activity.binding;
                                                            // A ticked bearing checkbox needs a matching bearing
                                                            // object in the view model; the front bearing is
                                                            // checked before the rear.
                                                            if (binding.frontBearingInput.checked && ((YtdInputMotorParameterViewModel) activity.viewModel).frontBearing == null) {
                                                                YTDToast.toast(activity.getString(R.string.bearing_select_front_hint));
                                                            } else if (binding.backBearingInput.checked && ((YtdInputMotorParameterViewModel) activity.viewModel).rearBearing == null) {
                                                                YTDToast.toast(activity.getString(R.string.bearing_select_back_hint));
                                                            } else {
                                                                boolean frontAngleValid = true;
                                                                // The ball angle is required whenever a bearing
                                                                // object exists, regardless of the checkbox state.
                                                                if (((YtdInputMotorParameterViewModel) activity.viewModel).frontBearing != null) {
                                                                    String frontBallAngle = binding.frontAngleInput.getValue();
                                                                    if (TextUtils.isEmpty(frontBallAngle)) {
                                                                        YTDToast.toast(activity.getString(R.string.bearing_input_front_ball_angle_hint));
                                                                        frontAngleValid = false;
                                                                    } else if (YTDParseUtil.parseFloat(frontBallAngle) <= 0.0f) {
                                                                        YTDToast.toast(activity.getString(R.string.ball_angle_must_be_positive));
                                                                        frontAngleValid = false;
                                                                    }
                                                                }
                                                                // A front angle failure stops here, so the rear
                                                                // angle is not checked and valid stays false.
                                                                if (frontAngleValid) {
                                                                    if (((YtdInputMotorParameterViewModel) activity.viewModel).rearBearing != null) {
                                                                        String backBallAngle = ((MotorParameterBinding2) activity.binding).backAngleInput.getValue();
                                                                        if (TextUtils.isEmpty(backBallAngle)) {
                                                                            YTDToast.toast(activity.getString(R.string.bearing_input_back_ball_angle_hint));
                                                                        } else if (YTDParseUtil.parseFloat(backBallAngle) <= 0.0f) {
                                                                            YTDToast.toast(activity.getString(R.string.ball_angle_must_be_positive));
                                                                        } else {
                                                                            valid = true;
                                                                        }
                                                                    } else {
                                                                        // With no rear bearing selected, passing every
                                                                        // earlier check is enough to submit.
                                                                        valid = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A valid form goes to one of three paths: save directly when paramDest is 3,
                // submit a case model, or first check the user's benefit with the server.
                if (valid) {
                    if (activity.paramDest == 3) {
                        // collectModel builds the model from the inputs after validation, so it
                        // only ever receives values that passed the checks above.
                        YtdMotorParameterModel model = activity.collectModel();
                        ActivityCallback activityCallback = new ActivityCallback(activity, model, 0);
                        // The same activityCallback serves both the success handler on the UI
                        // thread and the continuation that runs whatever the outcome of the save.
                        YtdInputMotorParameterViewModel.saveMotorParameters(activity, model).onSuccess(new PayResultHandler(4, activityCallback), Task.UI_THREAD_EXECUTOR).continueWith(new BoolResultDispatcher2(activityCallback, 4));
                    } else if (activity.isCaseModel) {
                        SubmitMotorParamAction onAction = new SubmitMotorParamAction(activity);
                        // The reminder preference defaults to false, so the confirm dialog shows
                        // until something stores true under this key.
                        if (YTDPrefUtil.getBoolean(CommonHelper.caseNoMoreReminderKey, false)) {
                            onAction.onAction();
                        } else {
                            // The dialog is created lazily and kept on the activity, so later
                            // submits reuse the same instance.
                            if (activity.loadingDialog == null) {
                                activity.loadingDialog = new GreyConfirmDialog(activity);
                            }
                            // The checkbox is ticked again on every show, whatever state it was
                            // left in last time.
                            activity.loadingDialog.setChecked(true);
                            GreyConfirmDialog dialog = activity.loadingDialog;
                            String title = activity.getString(R.string.pub_hint2);
                            String message = activity.getString(R.string.diagnose_no_deduct_benefit_hint);
                            String confirmText = activity.getString(R.string.confirm_i_see);
                            AnalyzeDialogCallback confirmListener = new AnalyzeDialogCallback(onAction);
                            PrefToggleListener checkListener = new PrefToggleListener(0);
                            // The fallback only takes effect if the title resource resolves to an
                            // empty string.
                            dialog.title = TextUtils.isEmpty(title) ? dialog.getContext().getString(R.string.pub_hint2) : title;
                            dialog.message = message;
                            // Because the dialog is reused, the cancel text and confirm listener
                            // are cleared before this use's fields are set.
                            dialog.cancelText = null;
                            dialog.confirmListener = null;
                            if (TextUtils.isEmpty(confirmText)) {
                                confirmText = dialog.getContext().getString(R.string.pub_dialog_ok);
                            }
                            // Only a non-null text replaces the dialog's current confirm label.
                            if (confirmText != null) {
                                dialog.confirmText = confirmText;
                            }
                            // The confirm button calls the dialog's cancelListener (GreyConfirmDialog's
                            // naming); AnalyzeDialogCallback turns that into the submit.
                            dialog.cancelListener = confirmListener;
                            dialog.checkListener = checkListener;
                            // refreshText pushes the fields set above into the dialog's views, so
                            // it must run after them and before show.
                            dialog.refreshText();
                            dialog.show();
                        }
                    } else {
                        // Without paramDest 3 or a case model, the server is first asked about the
                        // user's benefit before anything continues.
                        YtdInputMotorParameterViewModel viewModel = (YtdInputMotorParameterViewModel) activity.viewModel;
                        MotorParameterInputListener motorParameterInputListener = new MotorParameterInputListener(activity);
                        TaskCompletionSource taskHolder = new TaskCompletionSource();
                        HashMap hashMap = new HashMap();
                        ArrayList benefitList = new ArrayList();
                        HashMap benefit = new HashMap();
                        // The request body is {"benefitList":[{"benefitCode":"noice_analyzer"}]},
                        // built from a map inside a list inside a map.
                        benefit.put("benefitCode", "noice_analyzer");
                        benefitList.add(benefit);
                        hashMap.put("benefitList", benefitList);
                        // MotorParameterCallback receives both the view model and the task source,
                        // so it completes the task that the chain on the next line waits on.
                        HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/member/checkUserBenefitDetail", hashMap, new MotorParameterCallback(viewModel, taskHolder));
                        ((Task) taskHolder.getTask()).onSuccess(new BoolListDispatcher(motorParameterInputListener, 4), Task.UI_THREAD_EXECUTOR).continueWith(new BoolResultDispatcher(5, motorParameterInputListener));
                    }
                }
                break;
            }
            // Hands the view model's motor model list to other screens through the default
            // EventBus, then closes this screen.
            case 17: /* YtdManagerMotorModelActivity */ {
                YtdManagerMotorModelActivity activity = (YtdManagerMotorModelActivity)target;
                MotorListHolder motorListHolder = new MotorListHolder();
                // The holder stores the view model's list reference; this code makes no copy.
                motorListHolder.motorList = ((YtdManagerMotorModelViewModel) activity.viewModel).motorModels;
                // The post happens before the screen starts finishing, while the list is still
                // held by the live view model.
                EventBus.getDefault().post(motorListHolder);
                activity.finishAfterTransition();
                return;
            }
            // Shows loading, then queries motor info using the view model's current search
            // keyword.
            case 18: /* YtdSelectMotorModelActivity */ {
                YtdSelectMotorModelActivity activity = (YtdSelectMotorModelActivity)target;
                activity.showLoading();
                YtdSelectMotorModelViewModel ytdSelectMotorModelViewModel = (YtdSelectMotorModelViewModel) activity.viewModel;
                String searchKeyword = ytdSelectMotorModelViewModel.searchKeyword;
                MultiEventListener multiEventListener = new MultiEventListener(7, activity);
                TaskCompletionSource taskHolder = new TaskCompletionSource();
                HashMap params = com.paypal.checkout.paymentbutton.a_2.i("motorModel", searchKeyword);
                // The keyword is also given to MotorParameterLoadCallback together with the view
                // model and the task source it completes.
                HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/design/queryMotorInfo", params, new MotorParameterLoadCallback(ytdSelectMotorModelViewModel, searchKeyword, taskHolder));
                ((Task) taskHolder.getTask()).onSuccess(new PayResultHandler(6, multiEventListener), Task.UI_THREAD_EXECUTOR).continueWith(new BoolResultDispatcher2(multiEventListener, 5));
                return;
            }
            // Only forwards the notification to the activity's analyze toggle.
            case 19: /* YtdFullAnalyzeActivity */ {
                YtdFullAnalyzeActivity activity = (YtdFullAnalyzeActivity)target;
                activity.toggleAnalyze();
                return;
            }
            // Toggles password visibility, passing the password input and the clear button from
            // the binding.
            case 20: /* YtdForgetPasswordActivity */ {
                YtdForgetPasswordActivity activity = (YtdForgetPasswordActivity)target;
                ForgetPasswordBinding forgetPasswordBinding = (ForgetPasswordBinding) activity.binding;
                activity.togglePasswordVisibility(forgetPasswordBinding.mPasswordInput, forgetPasswordBinding.mClearButton);
                return;
            }
            // Requests an SMS captcha for phone login, showing loading first.
            case 21: /* YtdLoginMainActivity */ {
                YtdLoginMainActivity activity = (YtdLoginMainActivity)target;
                activity.showLoading();
                YtdLoginViewModel ytdLoginViewModel = (YtdLoginViewModel) activity.viewModel;
                // The phone text is sent exactly as typed; this branch does no format or empty
                // check before the request.
                String mobileNo = ((LoginBinding) activity.binding).etPhone.getEditableText().toString();
                LoginCallback loginCallback = new LoginCallback(activity);
                TaskCompletionSource taskHolder = new TaskCompletionSource();
                HashMap hashMap = new HashMap();
                hashMap.put("businessType", "PHONE_LOGIN");
                hashMap.put("mobileNo", mobileNo);
                // CryptoAuthRelay completes the task source that the chain on the next line waits
                // on.
                HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/member/sendSmsCaptcha", hashMap, new CryptoAuthRelay(taskHolder));
                ((Task) taskHolder.getTask()).onSuccess(new PayResultHandler(9, loginCallback), Task.UI_THREAD_EXECUTOR).continueWith(new BoolResultDispatcher2(loginCallback, 8));
                return;
            }
            // Flips the register screen's password field between hidden and shown and updates the
            // icon to match.
            case 22: /* YtdRegisterActivity */ {
                YtdRegisterActivity activity = (YtdRegisterActivity)target;
                BaseRegisterBinding baseRegisterBinding = (BaseRegisterBinding) activity.binding;
                TextView passwordInput = baseRegisterBinding.passwordEdit;
                // This is an identity comparison against the activity's own instance. Hiding
                // always installs a new DotPasswordTransformation, which never equals that
                // instance, so the next tap shows the text again.
                if (passwordInput.getTransformationMethod() == activity.hideReturnsTransformation) {
                    // The eye icon is set on the view named backButton in the binding.
                    baseRegisterBinding.backButton.setImageResource(R.drawable.ic_password_invisible_light);
                    passwordInput.setTransformationMethod(new DotPasswordTransformation());
                } else {
                    baseRegisterBinding.backButton.setImageResource(R.drawable.ic_password_visible_light);
                    passwordInput.setTransformationMethod(activity.hideReturnsTransformation);
                }
                return;
            }
            // Opens a bottom menu with three language choices: follow system, Chinese and English.
            case 23: /* YTDCommonActivity */ {
                YTDCommonActivity activity = (YTDCommonActivity)target;
                // The menu is built once and stored in the activity's progressDialog field, so its
                // items and listener are set only on the first tap.
                if (activity.progressDialog == null) {
                    BottomMenuDialog bottomMenuDialog = new BottomMenuDialog(activity);
                    activity.progressDialog = bottomMenuDialog;
                    // Items are filled in only when the dialog has an adapter; without one the
                    // menu shows with no entries.
                    if (bottomMenuDialog.menuAdapter != null) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(bottomMenuDialog.getContext().getString(R.string.personal_common_follow_system));
                        arrayList.add("中文");
                        arrayList.add("English");
                        MenuAdapter menuAdapter = bottomMenuDialog.menuAdapter;
                        menuAdapter.items = arrayList;
                        menuAdapter.notifyDataSetChanged();
                    }
                    // Item taps go to a MultiEventListener of kind 15 that holds the activity.
                    activity.progressDialog.itemSelectionListener = new MultiEventListener(15, activity);
                }
                // Skips show when the menu is already open, so a repeated tap does not show it
                // twice.
                if (!activity.progressDialog.isShowing()) {
                    activity.progressDialog.show();
                }
                return;
            }
            // Moves the member center to the second pager page, marks the user as VIP in the view
            // model and hands the benefit list to the package tab.
            case 24: /* YtdMemberCenterActivity */ {
                YtdMemberCenterActivity activity = (YtdMemberCenterActivity)target;
                ((MemberCenterBinding) activity.binding).viewPager.setCurrentItem(1);
                ((YtdMemberCenterViewModel) activity.viewModel).vipFlag.set(Boolean.TRUE);
                ArrayList benefitList = ((YtdMemberCenterViewModel) activity.viewModel).benefitList;
                YtdFragmentMembershipPackage ytdFragmentMembershipPackage = activity.membershipPackageTab;
                // The tab receives the view model's benefit list before any reselection below, so
                // the index check uses the same list.
                ytdFragmentMembershipPackage.setSkuList(benefitList);
                if (ytdFragmentMembershipPackage.listener != null) {
                    PagerState pagerState = ytdFragmentMembershipPackage.adapter;
                    // The current page is re-announced only if it is a valid index into the new
                    // list: page 2 fires with 3 items but not with 2.
                    if (pagerState.currentPage < benefitList.size()) {
                        ytdFragmentMembershipPackage.listener.onSkuSelected(pagerState.currentPage);
                    }
                }
                return;
            }
            // Every kind outside 16 to 24 lands here, so the target must be a
            // YtdPasswordResetActivity.
            default: /* YtdPasswordResetActivity */ {
                YtdPasswordResetActivity activity = (YtdPasswordResetActivity)target;
                PasswordResetBinding passwordResetBinding = (PasswordResetBinding) activity.binding;
                // Uses the new password input and its eye icon view from the binding.
                activity.togglePasswordVisibility(passwordResetBinding.newPasswordInput, passwordResetBinding.newPasswordEye);
                break;
            }
        }
    }
}
