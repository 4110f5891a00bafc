/*
 * Declares no fields or methods of its own; the constructor only forwards the Application to
 * BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.home;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 瀑布图ViewModel
 */
public class YtdWaterfallDiagramViewModel extends BaseViewModel {
    public YtdWaterfallDiagramViewModel(Application application) {
        super(application);
    }
}
