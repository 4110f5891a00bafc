/*
 * Adds no state, commands or methods to BaseViewModel; the constructor just hands the Application
 * to the base class.
 */
package com.tellabex.emdoctor.viewmodel.profile.member;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 电子用户服务协议
 *
 */
public class YtdUserServiceAgreementViewModel extends BaseViewModel {

    public YtdUserServiceAgreementViewModel(@NonNull Application application) {
        super(application);
    }
}
