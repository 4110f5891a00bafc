/*
 * Groups ten final ActionCallback commands with one observable Boolean flag, pushEnabled, for
 * binding. The class holds no logic, and each field is created with the instance and never
 * reassigned, so bindings keep the same objects.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 设置
 *
 */
public class YtdSettingViewModel extends BaseViewModel {
    public final ActionCallback clearCacheCommand = new ActionCallback();
    public final ActionCallback aboutUsCommand = new ActionCallback();
    public final ActionCallback permissionCommand = new ActionCallback();
    public final ActionCallback agreementCommand = new ActionCallback();
    public final ActionCallback privacyCommand = new ActionCallback();
    public final ActionCallback accountCommand = new ActionCallback();
    public final ActionCallback updateCommand = new ActionCallback();
    public final ActionCallback helpCommand = new ActionCallback();
    public final ActionCallback logoutCommand = new ActionCallback();
    public final ActionCallback exitCommand = new ActionCallback();

    /**
     * Starts false rather than null, so a binding reads off until a value is set.
     */
    public final ObservableField<Boolean> pushEnabled = new ObservableField<>(false);

    public YtdSettingViewModel(@NonNull Application application) {
        super(application);
    }
}
