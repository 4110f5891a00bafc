package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 系统权限页面 ViewModel
 *
 */
public class YtdSystemPermissionsViewModel extends BaseViewModel {
    /**
     * One command per row: storage, camera, notifications and other permissions. Final, so
     * bindings keep these instances.
     */
    public final ActionCallback cameraCommand = new ActionCallback();
    public final ActionCallback notificationCommand = new ActionCallback();
    public final ActionCallback otherCommand = new ActionCallback();
    public final ActionCallback storageCommand = new ActionCallback();

    public YtdSystemPermissionsViewModel(@NonNull Application application) {
        super(application);
    }
}
