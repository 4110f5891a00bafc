/*
 * Adds no state to BaseViewModel; its constructor only passes the Application up to the base
 * class.
 */
package com.tellabex.emdoctor.viewmodel.home;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 双屏分析ViewModel
 */
public class YtdDualScreenViewModel extends BaseViewModel {
    public YtdDualScreenViewModel(Application application) {
        super(application);
    }
}
