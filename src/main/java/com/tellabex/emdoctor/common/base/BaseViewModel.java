/*
 * Default ViewModel for the base activity and fragment when a subclass supplies none; both
 * register it as a lifecycle observer.
 */
package com.tellabex.emdoctor.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

/**
 * Desc:通用的ViewModel基类
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

}
