/*
 * Holds the inputs for confirming account cancellation: three final callbacks for password,
 * confirmation code and reason, and a plain agreed flag.
 */
package com.tellabex.emdoctor.viewmodel.login;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 账号注销确认ViewModel
 */
public class YtdCancelAccountViewModel extends BaseViewModel {
    public final ActionCallback password = new ActionCallback();
    public final ActionCallback confirmCode = new ActionCallback();
    public final ActionCallback reason = new ActionCallback();

    /**
     * Plain field defaulting to false; changing it notifies no bound view.
     */
    public boolean agreed;

    public YtdCancelAccountViewModel(Application application) {
        super(application);
    }
}
