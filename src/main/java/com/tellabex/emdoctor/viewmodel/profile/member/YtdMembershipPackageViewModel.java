/*
 * Declares no fields, commands or methods beyond BaseViewModel; its only constructor forwards the
 * Application to the base class.
 */
package com.tellabex.emdoctor.viewmodel.profile.member;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 会员套餐ViewModel
 *
 */
public class YtdMembershipPackageViewModel extends BaseViewModel {
    public YtdMembershipPackageViewModel(@NonNull Application application) {
        super(application);
    }
}
