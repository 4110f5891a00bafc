/*
 * Login screen with two modes chosen by the view model's isPhoneLogin flag: username with
 * password, or SMS code with phone. onPostSetup sets padding, filters and input rules, seeds the
 * code button and tab visibility, and creates a ShakeDetector. initData attaches a
 * LoginTextWatcher to each of four inputs and an observer to each view model command. The
 * detector's sensor is registered on every resume and unregistered on pause. onDestroy cancels any
 * countdown timer and clears the detector's references. updateLoginButtonState derives the login
 * button flag from the fields of the active mode.
 */
package com.tellabex.emdoctor.ui.login;

import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDTimer;
import com.tellabex.tools.YTDUIStatusBarHelper;

import app.databinding.LoginBinding;

import app.ui.observers.ViewStateObserver;

import app.shell.ShakeDetector;

import ui.login.callbacks.AgreementNavigator;
import ui.login.callbacks.LoginObserver;
import ui.login.callbacks.LoginTextWatcher;
import ui.login.callbacks.NavigationObserver;
import ui.login.callbacks.PasswordVisibilityObserver;

import ui.input.DotPasswordTransformation;

import app.ui.dialog.SpaceStripFilter;

/**
 * 登录入口页
 */
@Route(path = "/app/login")
public class YtdLoginMainActivity extends YtdBaseActivity {

    /**
     * Assigned only in onPostSetup, yet used without null checks in onResume, onPause and
     * onDestroy.
     */
    public ShakeDetector shakeDetector;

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
        return R.layout.activity_ytdlogin;
    }

    /**
     * llClose is padded down by the status bar height, the phone field accepts only digits, and
     * showTabs follows whether the language is Chinese.
     */
    @Override
    public final void onPostSetup() {
        ((LoginBinding) binding).llClose.setPadding(0, YTDUIStatusBarHelper.getStatusBarHeight(this), 0, 0);
        ((LoginBinding) binding).etUserName.setFilters(new InputFilter[] { new SpaceStripFilter() });
        ((LoginBinding) binding).etPassword.setTransformationMethod(new DotPasswordTransformation());
        ((LoginBinding) binding).etPhone.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        ((YtdLoginViewModel) viewModel).codeButtonText.set(getString(R.string.login_get_code));
        ((YtdLoginViewModel) viewModel).codeButtonEnabled.set(Boolean.FALSE);
        ((YtdLoginViewModel) viewModel).showTabs.set(YTDLanguageManager.getInstance().isChinese());
        // The detector is given this activity, and onDestroy later clears that reference from it.
        shakeDetector = new ShakeDetector(this);
    }

    @Override
    public final void initView() {

    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdLoginViewModel.class);
    }

    @Override
    public final void initData() {
        // Username and password get mode 0, and SMS code and phone get mode 1, matching the two
        // field pairs that updateLoginButtonState checks.
        ViewDataBinding viewBinding = binding;
        ((LoginBinding) viewBinding).etUserName.textChangeListener = new LoginTextWatcher(this, 0);
        ((LoginBinding) viewBinding).etPassword.textChangeListener = new LoginTextWatcher(this, 0);
        ((LoginBinding) viewBinding).etSmsCode.textChangeListener = new LoginTextWatcher(this, 1);
        ((LoginBinding) viewBinding).etPhone.textChangeListener = new LoginTextWatcher(this, 1);

        ((YtdLoginViewModel) viewModel).closeCommand.liveData.observe(this, new LoginObserver(this, 1));
        ((YtdLoginViewModel) viewModel).passwordLoginCommand.liveData
                .observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.e_2(24, this));
        ((YtdLoginViewModel) viewModel).phoneLoginCommand.liveData.observe(this, new PasswordVisibilityObserver(this, 1));
        ((YtdLoginViewModel) viewModel).agreeCommand.liveData
                .observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2(21, this));
        ((YtdLoginViewModel) viewModel).userAgreementCommand.liveData.observe(this, new AgreementNavigator(1));
        ((YtdLoginViewModel) viewModel).forgetPasswordCommand.liveData.observe(this, new NavigationObserver(0));
        ((YtdLoginViewModel) viewModel).sendCodeCommand.liveData.observe(this, new ViewStateObserver(21, this));
        ((YtdLoginViewModel) viewModel).loginCommand.liveData.observe(this, new LoginObserver(this, 0));
        ((YtdLoginViewModel) viewModel).privacyPolicyCommand.liveData.observe(this, new NavigationObserver(2));
        ((YtdLoginViewModel) viewModel).togglePasswordCommand.liveData.observe(this, new PasswordVisibilityObserver(this, 0));
        ((YtdLoginViewModel) viewModel).registerCommand.liveData.observe(this, new NavigationObserver(3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A timer is cancelled and nulled only when one exists.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Clearing activity and listener on the detector drops its references to this screen.
        shakeDetector.activity = null;
        shakeDetector.shakeListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering needs both fields set, and nulling them afterwards makes a second pause
        // without a resume skip the unregister.
        if (null != shakeDetector.sensorManager && null != shakeDetector.accelerometer) {
            shakeDetector.sensorManager.unregisterListener(shakeDetector, shakeDetector.accelerometer);
            shakeDetector.accelerometer = null;
            shakeDetector.sensorManager = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on every resume, so the sensor is registered again after each pause.
        shakeDetector.registerSensor();
    }

    /**
     * The button state is written to loginButtonEnabled and requires agreeChecked to be TRUE. A
     * null value counts as false through Boolean.TRUE.equals.
     */
    public final void updateLoginButtonState() {
        YtdLoginViewModel loginViewModel = (YtdLoginViewModel) viewModel;
        boolean agreeChecked = Boolean.TRUE.equals(loginViewModel.agreeChecked.get());
        boolean isPhoneLogin = Boolean.TRUE.equals(loginViewModel.isPhoneLogin.get());
        // Starts false, but each branch below overwrites it.
        boolean enabled = false;
        // isPhoneLogin selects the field pair: code with phone, or username with password. For
        // example, a filled code and phone with agreeChecked false still gives disabled.
        if (isPhoneLogin) {
            String code = ((LoginBinding) binding).etSmsCode.getEditableText().toString();
            String phone = ((LoginBinding) binding).etPhone.getEditableText().toString();
            enabled = !TextUtils.isEmpty(code) &&
                    !TextUtils.isEmpty(phone) &&
                    agreeChecked;
        } else {
            String username = ((LoginBinding) binding).etUserName.getEditableText().toString();
            String password = ((LoginBinding) binding).etPassword.getEditableText().toString();
            enabled = !TextUtils.isEmpty(username) &&
                    !TextUtils.isEmpty(password) &&
                    agreeChecked;
        }
        ((YtdLoginViewModel) viewModel).loginButtonEnabled.set(enabled);
    }
}
