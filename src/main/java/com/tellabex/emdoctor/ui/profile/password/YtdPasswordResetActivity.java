/*
 * Validates a password change entered as old, new and confirmation fields, posts the old and new
 * values over HTTP, and on success hands off to the service at the logout route; a view-model
 * submit event instead routes to the code-based reset screen. initData masks the three fields and
 * wires view-model events to visibility toggles, which rely on the shared hideReturnsMethod
 * instance to tell plain from masked. onFinishInit runs its checks in order, stops at the first
 * failure with a toast, and shows the loading indicator only after every check has passed.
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
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.password.YtdPasswordResetViewModel;
import com.tellabex.tools.YTDToast;

import java.util.HashMap;
import java.util.Map;

import bolts.TaskCompletionSource;
import app.databinding.PasswordResetBinding;
import app.dispatch.PayResultHandler;
import app.dispatch.TabDispatcher;
import login.BiometricAuthRelay;
import ui.input.DotPasswordTransformation;
import app.net.HttpClient;
import app.net.ResultListener;
import app.router.LogoutService;
import app.router.RouteRequest;
import bolts.Task;

@Route(path = "/user/profile/account/resetPassword")
public class YtdPasswordResetActivity extends YtdBaseActivity<PasswordResetBinding, YtdPasswordResetViewModel> {

    /**
     * togglePasswordVisibility compares against this framework singleton by identity, so a field
     * counts as plain only while it holds exactly this object.
     */
    public final HideReturnsTransformationMethod hideReturnsMethod = HideReturnsTransformationMethod.getInstance();
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final YtdPasswordResetViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdPasswordResetViewModel.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_password_reset;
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
    }

    @Override
    public final void initData() {
        // Every field starts masked, and a fresh DotPasswordTransformation never matches
        // hideReturnsMethod by identity, so the first toggle on a field reveals it.
        binding.oldPasswordInput.setTransformationMethod(new DotPasswordTransformation());
        binding.newPasswordInput.setTransformationMethod(new DotPasswordTransformation());
        binding.confirmPasswordInput.setTransformationMethod(new DotPasswordTransformation());

        binding.oldPasswordInput.disableSelectionHandles();
        binding.newPasswordInput.disableSelectionHandles();
        binding.confirmPasswordInput.disableSelectionHandles();

        // Each of these three view-model events flips its own field and eye icon; the event
        // payload is ignored.
        viewModel.oldPassword.liveData.observe(this, info->{
            togglePasswordVisibility(binding.oldPasswordInput, binding.oldPasswordEye);
        });
        viewModel.newPassword.liveData.observe(this, info->{
            togglePasswordVisibility(binding.newPasswordInput, binding.newPasswordEye);
        });
        viewModel.confirmPassword.liveData.observe(this, info->{
            togglePasswordVisibility(binding.confirmPasswordInput, binding.confirmPasswordEye);
        });
        // The bottom button hands on to the change by verification code.
        viewModel.submitCommand.liveData.observe(this, info->{
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/account/SMSResetPassword");
            request.navigate();
        });
    }

    @Override
    public final void onFinishInit() {
        String oldPwd = binding.oldPasswordInput.getEditableText().toString();
        String newPwd = binding.newPasswordInput.getEditableText().toString();
        String conPwd = binding.confirmPasswordInput.getEditableText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            YTDToast.toast(getString(R.string.personal_account_input_old_password));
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

        // The new password must be 6 to 18 ASCII letters and digits with at least one lowercase,
        // one uppercase and one digit: "Abc123" passes, while "abc123" (no uppercase), "Abc12"
        // (five characters) and "Abc_123" (underscore) fail. The old password is not checked
        // against this rule.
        if (!newPwd.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[A-Za-z0-9]{6,18}$")) {
            YTDToast.toast(getString(R.string.personal_account_password_rule_toast));
            return;
        }

        showLoading();
        // On a true result it passes a map with "safe" set to true to the service at the logout
        // route; on either outcome it dismisses the indicator opened by showLoading.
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
        // The HTTP relay is given this source, and the listener is passed only to the two handlers
        // chained on its task, the first of which runs on the UI thread executor.
        TaskCompletionSource holder = new TaskCompletionSource();
        // Only the old and new passwords are sent; the confirmation is compared locally and is not
        // part of the request.
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        HttpClient.getInstance()
                .request(this, "portal/motorNoiseAnalyzer/service/member/resetLoginPasswordLoginWithPassword", params,
                new BiometricAuthRelay(holder));
        ((Task) holder.getTask()).onSuccess(new PayResultHandler(16, listener), Task.UI_THREAD_EXECUTOR)
                .continueWith(new TabDispatcher(14, listener));
    }

    /**
     * A plain field gets the invisible icon and is masked again; a field with any other
     * transformation gets the visible icon and is shown as plain text.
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
