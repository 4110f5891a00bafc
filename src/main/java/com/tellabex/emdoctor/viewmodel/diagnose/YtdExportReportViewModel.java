/*
 * Holds the state of a report export screen: export and share action callbacks, an observable
 * export-in-progress flag, and a noise point list that stays null until a caller assigns it.
 */
package com.tellabex.emdoctor.viewmodel.diagnose;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;

import command.ActionCallback;

import java.util.List;

public class YtdExportReportViewModel extends BaseViewModel {

    /** 导出事件 */
    public final ActionCallback exportEvent;
    /** 分享事件 */
    public final ActionCallback shareEvent;
    /** 是否正在导出 */
    public final ObservableField<Boolean> exportInProgress;

    /** 
    * 噪声点数据
    */
    public List<YtdNoisePointModel> noisePoints;

    public YtdExportReportViewModel(Application application) {
        super(application);
        this.exportEvent = new ActionCallback();
        this.shareEvent = new ActionCallback();
        // Starts as false rather than null, so bindings that read the flag see a definite value
        // before any export begins.
        this.exportInProgress = new ObservableField<>(false);
    }
}
