/*
 * Declares no fields or methods of its own; the constructor only forwards the Application to
 * BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.home.full;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 频谱图ViewModel
 */
public class YtdFullSpectrogramViewModel extends BaseViewModel {
    public YtdFullSpectrogramViewModel(Application application) {
        super(application);
    }
}
