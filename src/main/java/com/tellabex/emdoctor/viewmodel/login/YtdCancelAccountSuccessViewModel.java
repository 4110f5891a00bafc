/*
 * Declares no fields or methods of its own; the constructor only forwards the Application to
 * BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.login;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 账号注销成功ViewModel
 */
public class YtdCancelAccountSuccessViewModel extends BaseViewModel {
    public YtdCancelAccountSuccessViewModel(Application application) {
        super(application);
    }
}
