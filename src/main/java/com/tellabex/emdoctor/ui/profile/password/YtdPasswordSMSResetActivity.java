/*
 * Resets the login password with a one-time code instead of the old password. onPostSetup shows
 * the account's phone or mail address from YTDAccountManager. initData masks the two password
 * fields and wires view-model events to visibility toggles and the submit handler. onFinishInit
 * validates the code and the new password pair, then posts them to one of two endpoints chosen by
 * the app language. As in the old-password screen, a true result leads to the logout route.
 */
package com.tellabex.emdoctor.ui.profile.password;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.password.YtdPasswordSMSResetViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDTimer;
import com.tellabex.tools.YTDToast;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.BoolResultDispatcher2;
import app.dispatch.PayResultHandler;
import bolts.TaskCompletionSource;
import app.databinding.PasswordSmsResetBindingBase;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.ChangeDispatcher;
import login.FaceAuthRelay;
import login.FingerprintAuthRelay;
import ui.input.DotPasswordTransformation;
import app.net.HttpClient;
import app.net.ResultListener;
import app.router.LogoutService;
import app.router.RouteRequest;
import bolts.Task;

@Route(path = "/user/profile/account/SMSResetPassword")
public class YtdPasswordSMSResetActivity extends YtdBaseActivity<PasswordSmsResetBindingBase, YtdPasswordSMSResetViewModel> {
    public static int INIT_MARKER;
    public static int initMarker;


    public final HideReturnsTransformationMethod hideReturnsMethod = HideReturnsTransformationMethod.getInstance();
    public int countdownSeconds = 60;
    public YTDTimer countDownTimer;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final YtdPasswordSMSResetViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdPasswordSMSResetViewModel.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_password_sms_reset;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onPostSetup() {
        setTitleResId(R.string.personal_account_password);
        setTitleOkVisible(true);
        if (titleOk != null) {
            titleOk.setText(R.string.pub_ok);
        }

        // The view-model's smsCode is set to the get-code label string, not to a code; the code
        // itself is read from codeInput.
        viewModel.smsCode.set(getString(R.string.login_get_code));
        // Either the account model or its user info may be null; if either is missing, the account
        // text is not set and isLoading is left untouched.
        YTDAccountModel account = YTDAccountManager.getInstance().getAccountModel();
        if (account != null) {
            YTDUserInfoModel userInfo = account.getUserInfo();
            if (userInfo != null) {
                // A Chinese language setting shows the phone number and any other setting shows
                // the mail address, matching the SMS or mail endpoint chosen in onFinishInit.
                binding.accountText.setText(YTDLanguageManager.getInstance().isChinese() ? userInfo.getPhone() : userInfo.getMail());
                viewModel.isLoading.set(true);
            }
        }
    }

    @Override
    public final void initData() {
        binding.newPasswordInput.setTransformationMethod(new DotPasswordTransformation());
        binding.confirmPasswordInput.setTransformationMethod(new DotPasswordTransformation());

        binding.newPasswordInput.disableSelectionHandles();
        binding.confirmPasswordInput.disableSelectionHandles();

        // phoneCommand toggles the new-password field and codeCommand toggles the confirmation
        // field; the event payloads are ignored.
        viewModel.phoneCommand.liveData.observe(this, info-> {
            togglePasswordVisibility(binding.newPasswordInput, binding.newPasswordEye);
        });

        viewModel.codeCommand.liveData.observe(this, info-> {
            togglePasswordVisibility(binding.confirmPasswordInput, binding.confirmPasswordEye);
        });

        viewModel.submitCommand.liveData.observe(this, new ChangeDispatcher(22, this));
    }

    @Override
    public final void onFinishInit() {
        // This one field feeds both endpoints: it is sent as "smsCode" for SMS and as "code" for
        // mail.
        String smsCode = binding.codeInput.getEditableText().toString();
        String newPwd = binding.newPasswordInput.getEditableText().toString();
        String conPwd = binding.confirmPasswordInput.getEditableText().toString();

        // Checks run in this order and stop at the first failure with a toast: emptiness, the
        // match between the two new passwords, then the rule for a new password.
        if (TextUtils.isEmpty(smsCode)) {
            YTDToast.toast(getString(R.string.login_input_code));
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            YTDToast.toast(getString(R.string.personal_account_input_new_password));
            return;
        }

        if (TextUtils.isEmpty(conPwd)) {
            YTDToast.toast(getString(R.string.personal_account_confirm_new_password));
            return;
        }

        if (!newPwd.equals(conPwd)) {
            YTDToast.toast(getString(R.string.personal_account_confirm_error));
            return;
        }

        // This is the same rule as the old-password screen: 6 to 18 ASCII letters and digits with
        // at least one lowercase, one uppercase and one digit, so "Pass12" passes and "pass12"
        // fails.
        if (!newPwd.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[A-Za-z0-9]{6,18}$")) {
            YTDToast.toast(getString(R.string.personal_account_password_rule_toast));
            return;
        }

        showLoading();
        // On a true result it hands a map with "safe" set to true to the service at the logout
        // route; the loading indicator is dismissed on either outcome.
        ResultListener listener = new ResultListener() {
            @Override
            public final void onResult(boolean result) {
                if (result) {
                    HashMap<String, Object> object = new HashMap<>();
                    object.put("safe", true);
                    RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                    request.setRoute("/app/loginOut");
                    LogoutService service = (LogoutService)request.navigateForObject();
                    service.handle(object);
                }
                dismissLoading();
            }
        };
        // Declared before the branch so that both endpoints share the single continuation chain
        // below.
        Task task;
        // Chinese accounts reset by SMS code, others by mail code
        if (YTDLanguageManager.getInstance().isChinese()) {
            TaskCompletionSource holder = new TaskCompletionSource();
            Map<String, Object> params = new HashMap<>();
            params.put("smsCode", smsCode);
            params.put("newPassword", newPwd);
            // The SMS branch completes its source through FaceAuthRelay and the mail branch
            // through FingerprintAuthRelay; in both branches only the holder's task is kept.
            HttpClient.getInstance()
                    .request(this, "portal/motorNoiseAnalyzer/service/member/resetLoginPasswordLoginWithSmsCode", params,
                    new FaceAuthRelay(holder));
            task = (Task) holder.getTask();
        } else {
            TaskCompletionSource holder = new TaskCompletionSource();
            Map<String, Object> params = new HashMap<>();
            params.put("code", smsCode);
            params.put("newPassword", newPwd);
            HttpClient.getInstance()
                    .request(this, "portal/motorNoiseAnalyzer/service/member/resetLoginPasswordLoginWithMailCode", params,
                    new FingerprintAuthRelay(holder));
            task = (Task) holder.getTask();
        }
        // The listener goes to both chained handlers, and the first runs on the UI thread
        // executor; the handler arguments differ from those on the old-password screen.
        task.onSuccess(new PayResultHandler(15, listener), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolResultDispatcher2(listener, 14));
    }

    /**
     * This is the same toggle as the old-password screen: identity with hideReturnsMethod means
     * the field is plain, so it is masked again with the invisible icon, and any other
     * transformation is made plain with the visible icon.
     */
    public final void togglePasswordVisibility(EditText input, ImageView imageView) {
        TransformationMethod method = input.getTransformationMethod();
        if (method == hideReturnsMethod) {
            imageView.setImageResource(R.drawable.ic_password_invisible_light);
            input.setTransformationMethod(new DotPasswordTransformation());
        } else {
            imageView.setImageResource(R.drawable.ic_password_visible_light);
            input.setTransformationMethod(hideReturnsMethod);
        }
    }

}
