/*
 * Splash-screen view model with no state of its own; it only passes the Application to
 * BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel {

    public SplashViewModel(Application application) {
        super(application);
    }
}
