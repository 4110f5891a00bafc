/*
 * Holds the full analysis screen's state on top of its delegate base: six final chart callbacks,
 * created with the view model and never reassigned, plus a bindable loading flag. The flag starts
 * false, so bound views see a definite value before any update.
 */
package com.tellabex.emdoctor.viewmodel.home.full;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;

import command.ActionCallback;

public class YtdFullAnalyzeViewModel extends YtdAnalyzeDelegateViewModel {
    public final ActionCallback chartOne = new ActionCallback();
    public final ActionCallback chartTwo = new ActionCallback();
    public final ActionCallback chartThree = new ActionCallback();
    public final ActionCallback chartFour = new ActionCallback();
    public final ActionCallback chartFive = new ActionCallback();
    public final ActionCallback chartSix = new ActionCallback();

    /**
     * Starting at Boolean.FALSE rather than null lets this flag be unboxed right after
     * construction.
     */
    public final ObservableField<Boolean> loading = new ObservableField<>(Boolean.FALSE);

    public YtdFullAnalyzeViewModel(Application application) {
        super(application);
    }
}
