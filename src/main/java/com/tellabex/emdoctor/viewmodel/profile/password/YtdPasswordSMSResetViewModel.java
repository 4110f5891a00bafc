/*
 * Holds three public ActionCallback fields, for phone, code and submit, and two ObservableFields:
 * isLoading starts at false and smsCode starts empty. Views observing these fields are notified
 * when their set method is called. The constructor only passes the Application to BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.profile.password;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

public class YtdPasswordSMSResetViewModel extends BaseViewModel {

    public final ActionCallback phoneCommand = new ActionCallback();
    public final ActionCallback codeCommand = new ActionCallback();
    public final ActionCallback submitCommand = new ActionCallback();
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<String> smsCode = new ObservableField<>("");


    public YtdPasswordSMSResetViewModel(Application application) {
        super(application);
    }
}
