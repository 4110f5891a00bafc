/*
 * Holds three final ActionCallback fields, callCommand, chatCommand and feedbackCommand, built at
 * construction; the class adds no observable state or methods, and the constructor only forwards
 * the Application to BaseViewModel.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 在线客服ViewModel
 *
 */
public class YtdCustomerViewModel extends BaseViewModel {
    public final ActionCallback callCommand = new ActionCallback();
    public final ActionCallback chatCommand = new ActionCallback();
    public final ActionCallback feedbackCommand = new ActionCallback();

    public YtdCustomerViewModel(@NonNull Application application) {
        super(application);
    }
}
