package com.tellabex.emdoctor.viewmodel.login;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 登录ViewModel
 */
public class YtdLoginViewModel extends BaseViewModel {
    public final ActionCallback username = new ActionCallback();
    public final ActionCallback password = new ActionCallback();
    public final ActionCallback phone = new ActionCallback();
    public final ActionCallback code = new ActionCallback();
    public final ActionCallback email = new ActionCallback();
    public final ActionCallback confirmPassword = new ActionCallback();
    public final ActionCallback oldPassword = new ActionCallback();
    public final ActionCallback newPassword = new ActionCallback();
    public final ActionCallback captcha = new ActionCallback();
    public final ActionCallback nickname = new ActionCallback();
    public final ActionCallback region = new ActionCallback();

    /**
     * errorText and loginError start null; check for null before unboxing or displaying.
     */
    public final ObservableField<String> errorText = new ObservableField<>();
    /**
     * The flag fields below start as false, so they can be read before the first set.
     */
    public final ObservableField<Boolean> loginEnabled = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> agreeChecked = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> agreedToTerms = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> codeEnabled = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> loginError = new ObservableField<>();

    /**
     * Plain boolean, unlike agreedToTerms, so changing it does not notify bound views.
     */
    public boolean agreed;

    public YtdLoginViewModel(Application application) {
        super(application);
    }
}
