/*
 * Holds one observable nickname field, started as an empty string so a binding reads text rather
 * than null; there is no save or load logic here.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 用户信息更新 页面ViewModel
 *
 */
public class YtdUserInfoUpdateViewModel extends BaseViewModel {
    public final ObservableField<String> nickName = new ObservableField<>("");

    public YtdUserInfoUpdateViewModel(@NonNull Application application) {
        super(application);
    }
}
