/*
 * Declares nothing beyond BaseViewModel: the single constructor forwards the Application to the
 * base class and adds no state.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 关于我们ViewModel
 *
 */
public class YtdAboutUsViewModel extends BaseViewModel {
    public YtdAboutUsViewModel(@NonNull Application application) {
        super(application);
    }
}
