/*
 * Holds the registration screen's state: eight final action callbacks, bindable flags for the
 * agree box, confirm visibility and the enabling of submit, code and agree, an error text, and a
 * code-error flag. A plain agreed flag sits beside the bindable fields and notifies no views.
 */
package com.tellabex.emdoctor.viewmodel.login;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 注册ViewModel
 */
public class YtdRegisterViewModel extends BaseViewModel {
    public final ActionCallback closeCommand = new ActionCallback();
    public final ActionCallback togglePasswordCommand = new ActionCallback();
    public final ActionCallback agreeCommand = new ActionCallback();
    public final ActionCallback privacyPolicyCommand = new ActionCallback();
    public final ActionCallback userAgreementCommand = new ActionCallback();
    public final ActionCallback sendCodeCommand = new ActionCallback();
    public final ActionCallback registerCommand = new ActionCallback();
    public final ActionCallback signInCommand = new ActionCallback();

    /**
     * These flags start false, so the agree box is unchecked, the confirm field hidden and every
     * enable flag off until code changes them.
     */
    public final ObservableField<Boolean> agreeChecked = new ObservableField<>(false);
    public final ObservableField<Boolean> confirmVisible = new ObservableField<>(false);
    /**
     * errorText and codeError start null while every other observable here starts false, so check
     * these two before display or unboxing.
     */
    public final ObservableField<String> errorText = new ObservableField<>();
    public final ObservableField<Boolean> codeError = new ObservableField<>();
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> codeEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> agreeEnabled = new ObservableField<>(false);

    /**
     * Unlike agreeChecked, this plain field defaults to false and changing it notifies no bound
     * view.
     */
    public boolean agreed;

    public YtdRegisterViewModel(Application application) {
        super(application);
    }
}
