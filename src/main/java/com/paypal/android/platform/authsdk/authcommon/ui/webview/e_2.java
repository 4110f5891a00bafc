/*
 * Observer that ignores the emitted value and runs a screen action chosen by kind. The target must
 * be the activity that the case casts it to, or the cast throws. The forgot-password case reads
 * the form, checks it, and sends the reset request, whose task is continued on the UI thread into
 * ForgetPasswordCallbacks. Kinds without a case do nothing.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.diagnose.YtdExportReportActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdManagerMotorModelActivity;
import com.tellabex.emdoctor.ui.login.YtdForgetPasswordActivity;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;
import com.tellabex.emdoctor.ui.profile.YtdCustomerActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDToast;

import java.util.HashMap;

import app.databinding.ForgetPasswordBinding;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.PayResultHandler;
import app.member.SimpleCallback;
import app.net.HttpClient;
import bolts.Task;
import bolts.TaskCompletionSource;
import ui.login.callbacks.ForgetPasswordCallbacks;

/**
 * Observer that forwards a command to one of several owners, chosen by {@code kind}.
 */
public final class e_2 implements Observer {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 19:
                // Report screen's back arrow: the same as the back key (clears NoiseStore, finishes).
                ((YtdExportReportActivity) target).onBackPressed();
                return;
            case 20: {
                // Manage motor models: the title's delete action asks before deleting every model.
                ((YtdManagerMotorModelActivity) target).showDeleteDialog(-1);
                return;
            }
            case 23: {
                // Forgot password: set the new password with the code sent to the account.
                YtdForgetPasswordActivity activity = (YtdForgetPasswordActivity) target;
                ForgetPasswordBinding binding = (ForgetPasswordBinding) activity.binding;
                // Fields are read regardless of their names: mCodeInput gives the account,
                // mConfirmPasswordInput the code, mPasswordInput the new password and mPhoneInput
                // the confirmation.
                String account = binding.mCodeInput.getEditableText().toString();
                String code = binding.mConfirmPasswordInput.getEditableText().toString();
                String newPassword = binding.mPasswordInput.getEditableText().toString();
                String confirmPassword = binding.mPhoneInput.getEditableText().toString();
                // An empty account, code or new password returns silently, with no toast. An empty
                // confirmation passes this check and is caught by the equality check below.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code) || TextUtils.isEmpty(newPassword)) {
                    return;
                }
                // Checked before the rule, so a mismatch is reported even when the password also
                // breaks the rule.
                if (!newPassword.equals(confirmPassword)) {
                    YTDToast.toast(activity.getString(R.string.personal_account_confirm_error));
                    return;
                }
                // The password needs 6 to 18 ASCII letters and digits, including at least one
                // lower-case letter, one upper-case letter and one digit. For example, "Abc123"
                // passes; "abc123" fails for lack of an upper-case letter, and "Abc12" is too
                // short.
                if (!newPassword.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[A-Za-z0-9]{6,18}$")) {
                    YTDToast.toast(activity.getString(R.string.personal_account_password_rule_toast));
                    return;
                }
                // Loading is shown only after every check has passed, so the early returns never
                // leave it on.
                activity.showLoading();
                ForgetPasswordCallbacks resultListener = new ForgetPasswordCallbacks(activity);
                HashMap params = new HashMap();
                // In Chinese the account is sent as a mobile number with an SMS code; in any other
                // language, as a mail address with a mail code, under different keys.
                if (YTDLanguageManager.getInstance().isChinese()) {
                    params.put("mobileNo", account);
                    params.put("smsCode", code);
                } else {
                    params.put("mail", account);
                    params.put("code", code);
                }
                // Sent under the same key in both languages.
                params.put("newPassword", newPassword);
                TaskCompletionSource taskHolder = new TaskCompletionSource();
                // The request gets a SimpleCallback around taskHolder. On that task's chain,
                // onSuccess runs PayResultHandler on the UI thread only when the task ends without
                // error or cancellation, while continueWith runs BoolResultDispatcher2 in every
                // case. Both wrap the same listener.
                HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/member/forgetPassword", params, new SimpleCallback(taskHolder));
                ((Task) taskHolder.getTask()).onSuccess(new PayResultHandler(2, resultListener), Task.UI_THREAD_EXECUTOR)
                        .continueWith(new BoolResultDispatcher2(resultListener, 2));
                return;
            }
            case 24: {
                // Login: back to user name and password.
                YtdLoginMainActivity activity = (YtdLoginMainActivity) target;
                ((YtdLoginViewModel) activity.viewModel).isPhoneLogin.set(Boolean.FALSE);
                // Called after the flag is switched, so the button state reflects the password
                // mode just set.
                activity.updateLoginButtonState();
                return;
            }
            case 25: {
                // Register: close.
                ((YtdRegisterActivity) target).finish();
                return;
            }
            case 27: {
                // Customer service: "call us" opens the dialer with the service number.
                YtdCustomerActivity activity = (YtdCustomerActivity) target;
                // The number comes from a string resource with tel: in front; ACTION_DIAL only
                // fills in the dialer and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.customer_service_phone)));
                activity.startActivity(intent);
                return;
            }
            default:
        }
    }
}
