/*
 * Bearing page view model with no state of its own; it only passes the Application to
 * BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.bearing;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

public class YtdBearingViewModel extends BaseViewModel {

    public YtdBearingViewModel(Application application) {
        super(application);
    }
}
