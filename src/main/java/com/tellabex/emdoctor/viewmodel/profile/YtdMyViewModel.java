/*
 * Exposes five ActionCallback commands and three observable Boolean flags for binding; all are
 * final, so a view bound once keeps the same objects, and this class neither reads nor writes them
 * after construction.
 */
package com.tellabex.emdoctor.viewmodel.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;

import command.ActionCallback;

/**
 * 个人中心
 *
 */
public class YtdMyViewModel extends BaseViewModel {

    public final ActionCallback userInfoCommand = new ActionCallback();
    public final ActionCallback orderCommand = new ActionCallback();
    public final ActionCallback memberCommand = new ActionCallback();
    public final ActionCallback settingCommand = new ActionCallback();
    public final ActionCallback benefitCommand = new ActionCallback();
    /**
     * All three flags start false rather than null, so bound views begin in the unset state until
     * a value is set.
     */
    public final ObservableField<Boolean> showVipFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> showAgentFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> showNoticeFlag = new ObservableField<>(false);

    public YtdMyViewModel(@NonNull Application application) {
        super(application);
    }
}
