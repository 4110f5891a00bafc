/*
 * A view model for a PDF zoom screen that adds nothing to BaseViewModel beyond passing on the
 * Application.
 */
package com.tellabex.emdoctor.viewmodel.diagnose;

import android.app.Application;

import com.tellabex.emdoctor.common.base.BaseViewModel;

public class YtdPdfZoomViewModel extends BaseViewModel {

    public YtdPdfZoomViewModel(Application application) {
        super(application);
    }
}
