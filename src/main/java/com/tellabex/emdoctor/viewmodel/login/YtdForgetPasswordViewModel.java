/*
 * Holds the password-reset form's state: four final input callbacks, bindable phone, submit and
 * verification fields, and a plain codeSent flag.
 */
package com.tellabex.emdoctor.viewmodel.login;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 忘记密码ViewModel
 */
public class YtdForgetPasswordViewModel extends BaseViewModel {
    public final ActionCallback account = new ActionCallback();
    public final ActionCallback code = new ActionCallback();
    public final ActionCallback newPassword = new ActionCallback();
    public final ActionCallback confirmPassword = new ActionCallback();

    public final ObservableField<String> phone = new ObservableField<String>("");
    public final ObservableField<Boolean> submitEnabled = new ObservableField<Boolean>(false);
    /**
     * Created with no initial value, unlike phone and submitEnabled, so verified is null until
     * set; check it before unboxing.
     */
    public final ObservableField<Boolean> verified = new ObservableField<Boolean>();

    /**
     * Plain field defaulting to false, so bound views are not told when it changes.
     */
    public boolean codeSent;

    public YtdForgetPasswordViewModel(Application application) {
        super(application);
    }
}
