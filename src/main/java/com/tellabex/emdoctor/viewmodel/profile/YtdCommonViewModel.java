/*
 * Exposes two ActionCallback fields, backCommand and refreshCommand, created once per instance and
 * final so a binding keeps the same objects; there is no other state or logic.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 通用ViewModel
 *
 */
public class YtdCommonViewModel extends BaseViewModel {
    public final ActionCallback backCommand = new ActionCallback();
    public final ActionCallback refreshCommand = new ActionCallback();

    public YtdCommonViewModel(@NonNull Application application) {
        super(application);
    }
}
