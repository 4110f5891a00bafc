/*
 * Holds the analysis screen's state on top of its delegate base: a plain analyzing flag, a motor
 * parameter model that stays null until assigned, and a bindable loading flag that starts false.
 */
package com.tellabex.emdoctor.viewmodel.home;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;

public class YtdAnalyzeViewModel extends YtdAnalyzeDelegateViewModel {
    public boolean analyzing;
    public YtdMotorParameterModel motorParameter;
    public final ObservableField<Boolean> loading = new ObservableField<>(Boolean.FALSE);

    public YtdAnalyzeViewModel(Application application) {
        super(application);
    }
}
