/*
 * Registration screen for an app account. initData gives each of the four inputs a text-change
 * callback and observes every view-model command. onPostSetup then pads the title, masks the
 * password and seeds the view model's starting state. updateSubmitEnabled derives confirm
 * visibility from the four inputs and the agreement box. onDestroy stops any timer still held.
 */
package com.tellabex.emdoctor.ui.login;


import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;

import androidx.lifecycle.ViewModelProvider;

import app.callback.CallbackDispatcher;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.ChangeDispatcher;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDTimer;
import com.tellabex.tools.YTDUIStatusBarHelper;

import app.databinding.BaseRegisterBinding;
import ui.input.DotPasswordTransformation;
import app.ui.observers.ViewStateObserver;
import ui.login.callbacks.AgreementNavigator;

/**
 * app 账号：注册
 */
@Route(path = "/app/register")
public class YtdRegisterActivity extends YtdBaseActivity {
    public static int INIT_MARKER;
    public static int initMarker;

    public static final int DEFAULT_INDEX = 0;

    public YTDTimer timer;
    public final HideReturnsTransformationMethod hideReturnsTransformation = HideReturnsTransformationMethod.getInstance();
    public int countdownSeconds = 60;

    @Override
    public final int getLayoutId() { return R.layout.activity_ytd_register;}

    @Override
    public final void initView() { }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdRegisterViewModel.class);
    }

    /**
     * Each input gets its own CallbackDispatcher built with 12 and this activity. Every command's
     * LiveData is observed with this activity as lifecycle owner, so delivery stops once it is
     * destroyed. The two agreement commands use AgreementNavigator with 1 and 2 and no reference
     * to the activity.
     */
    @Override
    public final void initData() {
        ((BaseRegisterBinding) binding).accountEdit.textChangeListener = new CallbackDispatcher(12, this);
        ((BaseRegisterBinding) binding).captchaEdit.textChangeListener = new CallbackDispatcher(12, this);
        ((BaseRegisterBinding) binding).phoneEdit.textChangeListener = new CallbackDispatcher(12, this);
        ((BaseRegisterBinding) binding).passwordEdit.textChangeListener = new CallbackDispatcher(12, this);
        ((YtdRegisterViewModel) viewModel).closeCommand.liveData.observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.e_2(25, this));
        ((YtdRegisterViewModel) viewModel).agreeCommand.liveData.observe(this, new ChangeDispatcher(18, this));
        ((YtdRegisterViewModel) viewModel).userAgreementCommand.liveData.observe(this, new AgreementNavigator(1));
        ((YtdRegisterViewModel) viewModel).privacyPolicyCommand.liveData.observe(this, new AgreementNavigator(2));
        ((YtdRegisterViewModel) viewModel).signInCommand.liveData.observe(this, new com.paypal.android.platform.authsdk.otplogin.ui.error.b_2(24, this));
        ((YtdRegisterViewModel) viewModel).togglePasswordCommand.liveData.observe(this, new ViewStateObserver(22, this));
        ((YtdRegisterViewModel) viewModel).sendCodeCommand.liveData.observe(this, new g_2(22, this));
        ((YtdRegisterViewModel) viewModel).registerCommand.liveData.observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.h_2(15, this));
    }

    /**
     * The title layout's top padding equals the status bar height, so the title clears the bar.
     * For Chinese the phone field accepts only 0-9. errorText starts as the get-code label and
     * codeError as false. agreeEnabled is true only when the language is Chinese.
     */
    @Override
    public final void onPostSetup() {
        ((BaseRegisterBinding) binding).titleLayout.setPadding(0, YTDUIStatusBarHelper.getStatusBarHeight(this), 0, 0);
        // 默认隐藏
        ((BaseRegisterBinding) binding).passwordEdit.setTransformationMethod(new DotPasswordTransformation());
        // Digits only for the phone number (Chinese); other languages type a mail address here
        if (YTDLanguageManager.getInstance().isChinese()) {
            ((BaseRegisterBinding) binding).phoneEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        // 初始化状态
        ((YtdRegisterViewModel) viewModel).errorText.set(getString(R.string.login_get_code));
        ((YtdRegisterViewModel) viewModel).codeError.set(false);
        ((YtdRegisterViewModel) viewModel).agreeEnabled.set(YTDLanguageManager.getInstance().isChinese());
    }

    @Override
    public final void onDestroy() {
        // super runs first. Any timer is then cancelled and nulled, so it stops with the screen
        // and a repeat call finds null and does nothing.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 输入有变化。更新提交按钮状态
     */
    public final void updateSubmitEnabled() {
        // The result is true only when account, captcha, phone and password are all non-empty and
        // the box is checked. For example, "a", "", "1", "p" with the box checked gives false
        // because captcha is empty. The result goes to confirmVisible.
        String account = ((BaseRegisterBinding) binding).accountEdit.getEditableText().toString();
        String captcha = ((BaseRegisterBinding) binding).captchaEdit.getEditableText().toString();
        String phone = ((BaseRegisterBinding) binding).phoneEdit.getEditableText().toString();
        String password = ((BaseRegisterBinding) binding).passwordEdit.getEditableText().toString();
        // The field may hold null. Boolean.TRUE.equals then reads it as unchecked instead of
        // failing on unboxing.
        Boolean check = ((YtdRegisterViewModel) viewModel).agreeChecked.get();

        boolean enabled = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(captcha) && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(password) && Boolean.TRUE.equals(check);
        ((YtdRegisterViewModel) viewModel).confirmVisible.set(enabled);
    }
}
