/*
 * Adds nothing to BaseViewModel: no fields, commands or methods, and the constructor only passes
 * the Application upward.
 */
package com.tellabex.emdoctor.viewmodel.profile.member;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 体验版ViewModel
 *
 */
public class YtdExperiencePackageViewModel extends BaseViewModel {

    public YtdExperiencePackageViewModel(@NonNull Application application) {
        super(application);
    }
}
