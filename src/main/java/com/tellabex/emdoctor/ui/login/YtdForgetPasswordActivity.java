/*
 * Password recovery form with four inputs in the binding: code, confirm password, password and
 * phone. onPostSetup seeds view model fields and configures input masking and types. initData
 * attaches a text-change listener to each input and observers to four view model live data fields,
 * and updateSubmitEnabled recomputes the submit flag from the current text. A countdown timer,
 * when one is held, is cancelled in onDestroy, and togglePasswordVisibility flips a field between
 * dot masking and plain text.
 */
package com.tellabex.emdoctor.ui.login;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdForgetPasswordViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDTimer;

import app.databinding.ForgetPasswordBinding;

import app.listener.MultiEventListener;

import app.ui.observers.ViewStateObserver;

import ui.login.callbacks.CountdownTick;
import ui.login.callbacks.ForgetPasswordCallbacks;
import ui.login.callbacks.SendCodeCallbacks;

import ui.input.DotPasswordTransformation;

/**
 * 忘记密码页
 */
@Route(path = "/app/forgetPassword")
public class YtdForgetPasswordActivity extends YtdBaseActivity {
    public static int DEFAULT_FLAG;


    /** 默认倒计时秒数 */
    private static final int DEFAULT_COUNTDOWN_SECONDS = 60;

    /** 密码明文显示方式 */
    public final HideReturnsTransformationMethod passwordToggleMethod = HideReturnsTransformationMethod.getInstance();
    /** 验证码倒计时定时器实例 */
    public YTDTimer countdownTimer;
    /** 验证码倒计时秒数 */
    public int countdownSeconds = DEFAULT_COUNTDOWN_SECONDS;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_forgot_password;
    }

    @Override
    public final void onPostSetup() {
        ((YtdForgetPasswordViewModel) viewModel).phone.set(getString(R.string.login_get_code));
        ((YtdForgetPasswordViewModel) viewModel).verified.set(Boolean.FALSE);
        ((ForgetPasswordBinding) binding).mPasswordInput.setTransformationMethod(new DotPasswordTransformation());
        ((ForgetPasswordBinding) binding).mPhoneInput.setTransformationMethod(new DotPasswordTransformation());
        ((ForgetPasswordBinding) binding).mConfirmPasswordInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        // A Chinese locale gets a phone keypad for mCodeInput; other languages get a text keyboard
        // with the email-address variation.
        if (YTDLanguageManager.getInstance().isChinese()) {
            ((ForgetPasswordBinding) binding).mCodeInput.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            ((ForgetPasswordBinding) binding).mCodeInput
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    @Override
    public final void initView() {

    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdForgetPasswordViewModel.class);
    }

    @Override
    public final void initData() {
        // Every text listener and observer below is given this activity, so they all act on this
        // same screen instance.
        ViewDataBinding viewBinding = binding;
        ((ForgetPasswordBinding) viewBinding).mCodeInput.textChangeListener = new MultiEventListener(11, this);
        ((ForgetPasswordBinding) viewBinding).mConfirmPasswordInput.textChangeListener = new CountdownTick(this);
        ((ForgetPasswordBinding) viewBinding).mPasswordInput.textChangeListener = new ForgetPasswordCallbacks(this);
        ((ForgetPasswordBinding) viewBinding).mPhoneInput.textChangeListener = new SendCodeCallbacks(this);

        ((YtdForgetPasswordViewModel) viewModel).account.liveData
                .observe(this, new com.paypal.android.platform.authsdk.otplogin.ui.error.b_2(23, this));
        ((YtdForgetPasswordViewModel) viewModel).newPassword.liveData.observe(this, new ViewStateObserver(20, this));
        ((YtdForgetPasswordViewModel) viewModel).confirmPassword.liveData
                .observe(this, new com.paypal.android.platform.authsdk.stepup.analytics.a_2(19, this));
        ((YtdForgetPasswordViewModel) viewModel).code.liveData
                .observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.e_2(23, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer stops it from ticking against a finished activity; a
        // null timer is skipped.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Reads the current text of all four inputs and enables submit only when every one is
     * non-empty. For example, all filled except confirm password gives false. Only emptiness is
     * checked, not content.
     */
    public final void updateSubmitEnabled() {
        String code = ((ForgetPasswordBinding) binding).mCodeInput.getEditableText().toString();
        String confirmPassword = ((ForgetPasswordBinding) binding).mConfirmPasswordInput.getEditableText().toString();
        String password = ((ForgetPasswordBinding) binding).mPasswordInput.getEditableText().toString();
        String phone = ((ForgetPasswordBinding) binding).mPhoneInput.getEditableText().toString();
        boolean enabled = !TextUtils.isEmpty(password) &&
                !TextUtils.isEmpty(phone) &&
                !TextUtils.isEmpty(code) &&
                !TextUtils.isEmpty(confirmPassword);
        ((YtdForgetPasswordViewModel) viewModel).submitEnabled.set(enabled);
    }

    /**
     * The check is by identity with the shared HideReturnsTransformationMethod instance. A field
     * showing plain text switches to a new DotPasswordTransformation and the invisible icon. Any
     * other method, null included, counts as masked and switches to plain text with the visible
     * icon.
     */
    public final void togglePasswordVisibility(EditText editText, ImageView toggleIcon) {
        TransformationMethod currentMethod = editText.getTransformationMethod();
        if (currentMethod == passwordToggleMethod) {
            toggleIcon.setImageResource(R.drawable.ic_password_invisible_light);
            editText.setTransformationMethod(new DotPasswordTransformation());
        } else {
            toggleIcon.setImageResource(R.drawable.ic_password_visible_light);
            editText.setTransformationMethod(passwordToggleMethod);
        }
    }
}
