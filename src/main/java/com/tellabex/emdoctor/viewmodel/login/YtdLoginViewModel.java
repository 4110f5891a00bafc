/*
 * Holds the login screen's state: eleven final action callbacks and a set of bindable fields. Most
 * of the bindable fields start false so views bind to a definite value, and the agreed flag is
 * kept as a plain field beside them.
 */
package com.tellabex.emdoctor.viewmodel.login;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 登录ViewModel
 */
public class YtdLoginViewModel extends BaseViewModel {
    /**
     * All callbacks are final, so views bound to them keep the same instances for the view model's
     * whole lifetime.
     */
    public final ActionCallback closeCommand = new ActionCallback();
    public final ActionCallback passwordLoginCommand = new ActionCallback();
    public final ActionCallback phoneLoginCommand = new ActionCallback();
    public final ActionCallback sendCodeCommand = new ActionCallback();
    public final ActionCallback loginCommand = new ActionCallback();
    public final ActionCallback agreeCommand = new ActionCallback();
    public final ActionCallback userAgreementCommand = new ActionCallback();
    public final ActionCallback forgetPasswordCommand = new ActionCallback();
    public final ActionCallback privacyPolicyCommand = new ActionCallback();
    public final ActionCallback togglePasswordCommand = new ActionCallback();
    public final ActionCallback registerCommand = new ActionCallback();

    /**
     * codeButtonText and codeButtonEnabled start null; check for null before unboxing or
     * displaying.
     */
    public final ObservableField<String> codeButtonText = new ObservableField<>();
    /**
     * isPhoneLogin, agreeChecked, loginButtonEnabled and showTabs start false, unlike the two
     * code-button fields. They can therefore be unboxed directly after construction, and each
     * starts in its off state until code sets it.
     */
    public final ObservableField<Boolean> isPhoneLogin = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> agreeChecked = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> loginButtonEnabled = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> showTabs = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> codeButtonEnabled = new ObservableField<>();

    /**
     * Plain boolean, unlike loginButtonEnabled, so changing it does not notify bound views.
     */
    public boolean agreed;

    public YtdLoginViewModel(Application application) {
        super(application);
    }
}
