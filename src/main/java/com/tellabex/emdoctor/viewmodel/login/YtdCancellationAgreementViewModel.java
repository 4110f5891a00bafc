/*
 * Adds no state to BaseViewModel; its constructor only passes the Application up to the base class
 * unchanged.
 */
package com.tellabex.emdoctor.viewmodel.login;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 注销协议ViewModel
 */
public class YtdCancellationAgreementViewModel extends BaseViewModel {
    public YtdCancellationAgreementViewModel(Application application) {
        super(application);
    }
}
