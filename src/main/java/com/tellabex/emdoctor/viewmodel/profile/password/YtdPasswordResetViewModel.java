/*
 * Holds four public final ActionCallback fields, one each for the old, new and confirmed password
 * and one for submit, and passes the Application straight to BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.profile.password;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

public class YtdPasswordResetViewModel extends BaseViewModel {

    public final ActionCallback oldPassword = new ActionCallback();
    public final ActionCallback newPassword = new ActionCallback();
    public final ActionCallback confirmPassword = new ActionCallback();
    public final ActionCallback submitCommand  = new ActionCallback();


    public YtdPasswordResetViewModel(Application application) {
        super(application);
    }
}
