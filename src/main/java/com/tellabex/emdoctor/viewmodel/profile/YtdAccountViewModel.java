/*
 * Exposes an observable account name and two ActionCallback fields, logoutCommand and
 * deleteAccountCommand; the class runs no logic beyond passing the Application to BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 账号与安全ViewModel
 *
 */
public class YtdAccountViewModel extends BaseViewModel {

    /**
     * Starts as an empty string rather than null, so a binding reads text before any value is set.
     */
    public final ObservableField<String> accountName = new ObservableField<>("");

    public final ActionCallback logoutCommand = new ActionCallback();
    public final ActionCallback deleteAccountCommand = new ActionCallback();

    public YtdAccountViewModel(@NonNull Application application) {
        super(application);
    }
}
