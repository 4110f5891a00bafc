/*
 * ViewModel that declares no fields, commands or methods of its own, so a screen bound to it can
 * use only what BaseViewModel provides; its constructor first hands the Application to the base
 * class.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.tellabex.emdoctor.common.base.BaseViewModel;

/**
 * 领取福利
 *
 */
public class YtdReceiveBenefitViewModel extends BaseViewModel {

    public YtdReceiveBenefitViewModel(@NonNull Application application) {
        super(application);
        new ObservableField<>(Boolean.FALSE);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new ObservableField<>(Boolean.FALSE);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new ObservableField<>(Boolean.FALSE);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new ObservableField<>();
    }
}
