/*
 * Adds a file action callback and an editing flag to the analyze delegate view model. isEditing
 * starts with no value, so get() returns null until the screen sets it.
 */
package com.tellabex.emdoctor.viewmodel.folder;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;

import command.ActionCallback;

public class YtdFolderViewModel extends YtdAnalyzeDelegateViewModel {
    /** 文件事件 */
    public final ActionCallback fileEvent;
    /** 是否正在编辑状态 */
    public final ObservableField<Boolean> isEditing;
    public YtdFolderViewModel(Application application) {
        super(application);
        this.fileEvent = new ActionCallback();
        this.isEditing = new ObservableField<>();
    }
}
