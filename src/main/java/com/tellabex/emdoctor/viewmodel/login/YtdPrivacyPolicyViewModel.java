/*
 * Declares no fields or methods of its own; the constructor only forwards the Application to
 * BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.login;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 隐私政策ViewModel
 */
public class YtdPrivacyPolicyViewModel extends BaseViewModel {
    public YtdPrivacyPolicyViewModel(Application application) {
        super(application);
    }
}
