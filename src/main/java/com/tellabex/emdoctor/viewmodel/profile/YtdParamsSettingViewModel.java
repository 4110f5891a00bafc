/*
 * Adds no fields, commands or methods to BaseViewModel; construction just forwards the Application
 * to the base class.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 参数设置
 *
 */
public class YtdParamsSettingViewModel extends BaseViewModel {

    public YtdParamsSettingViewModel(@NonNull Application application) {
        super(application);
    }
}
