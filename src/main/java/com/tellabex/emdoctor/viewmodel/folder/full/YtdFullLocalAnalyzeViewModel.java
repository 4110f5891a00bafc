/*
 * Extends the analyze delegate view model for full local analysis with analyze, cancel and result
 * callbacks. Each is created once in the constructor and exposed as a final field for the screen
 * to use.
 */
package com.tellabex.emdoctor.viewmodel.folder.full;

import android.app.Application;

import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;

import command.ActionCallback;

public class YtdFullLocalAnalyzeViewModel extends YtdAnalyzeDelegateViewModel {

    /** 分析事件 */
    public final ActionCallback analyzeEvent;
    /** 取消操作事件 */
    public final ActionCallback cancelEvent;
    /** 结果事件 */
    public final ActionCallback resultEvent;

    public YtdFullLocalAnalyzeViewModel(Application application) {
        super(application);
        this.analyzeEvent = new ActionCallback();
        this.cancelEvent = new ActionCallback();
        this.resultEvent = new ActionCallback();
    }
}
