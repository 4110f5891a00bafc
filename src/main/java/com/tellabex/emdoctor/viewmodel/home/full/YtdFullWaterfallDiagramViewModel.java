/*
 * Adds no state to BaseViewModel; its constructor only passes the Application up to the base class
 * unchanged.
 */
package com.tellabex.emdoctor.viewmodel.home.full;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 瀑布图ViewModel
 */
public class YtdFullWaterfallDiagramViewModel extends BaseViewModel {
    public YtdFullWaterfallDiagramViewModel(Application application) {
        super(application);
    }
}
