/*
 * ViewModel with no fields, commands or methods of its own; its constructor only passes the
 * Application to BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 应用权限 页面 ViewModel
 *
 */
public class TellaBexPermissionsViewModel extends BaseViewModel {
    public TellaBexPermissionsViewModel(@NonNull Application application) {
        super(application);
    }
}
