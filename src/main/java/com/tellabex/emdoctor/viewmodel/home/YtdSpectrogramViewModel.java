/*
 * Adds no state to BaseViewModel; its constructor only hands the Application to the base class.
 */
package com.tellabex.emdoctor.viewmodel.home;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 频谱图ViewModel
 */
public class YtdSpectrogramViewModel extends BaseViewModel {
    public YtdSpectrogramViewModel(Application application) {
        super(application);
    }
}
