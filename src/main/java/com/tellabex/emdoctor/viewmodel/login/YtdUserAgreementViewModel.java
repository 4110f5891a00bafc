/*
 * Adds no state to BaseViewModel; its constructor only passes the Application up to the base class
 * unchanged.
 */
package com.tellabex.emdoctor.viewmodel.login;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 用户协议ViewModel
 */
public class YtdUserAgreementViewModel extends BaseViewModel {
    public YtdUserAgreementViewModel(Application application) {
        super(application);
    }
}
