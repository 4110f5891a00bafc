/*
 * Holds state for a motor model management screen: add and delete callbacks, a loading flag, and a
 * raw ArrayList of motor models that starts empty and, being final, is never replaced.
 */
package com.tellabex.emdoctor.viewmodel.diagnose;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

import java.util.ArrayList;

public class YtdManagerMotorModelViewModel extends BaseViewModel {
    /** 添加操作事件 */
    public final ActionCallback addEvent;
    /** 删除操作事件 */
    public final ActionCallback deleteEvent;
    /** 是否正在加载中 */
    public final ObservableField<Boolean> isLoading;
    /** 电机型号列表 */
    public final ArrayList motorModels;

    public YtdManagerMotorModelViewModel(Application application) {
        super(application);
        
        this.addEvent = new ActionCallback();
        this.deleteEvent = new ActionCallback();
        // Created without an initial value, so get() returns null until set, and readers must not
        // unbox it directly.
        this.isLoading = new ObservableField<>();
        this.motorModels = new ArrayList();
    }
}
