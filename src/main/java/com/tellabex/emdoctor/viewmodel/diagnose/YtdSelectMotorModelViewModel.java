/*
 * Tracks a motor model picker: select and clear callbacks, a search-active flag that starts false,
 * a loading flag, the current keyword and the chosen parameter model. setSearchKeyword is the one
 * method that changes searchKeyword and searchActive, and it changes them together.
 */
package com.tellabex.emdoctor.viewmodel.diagnose;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

import command.ActionCallback;

public class YtdSelectMotorModelViewModel extends BaseViewModel {
    /** 选择事件 */
    public final ActionCallback selectEvent;
    /** 清空事件 */
    public final ActionCallback clearEvent;

    /** 是否处于搜索状态 */
    public final ObservableField<Boolean> searchActive;
    /** 是否正在加载中 */
    public final ObservableField<Boolean> isLoading;

    /** 当前搜索关键字 */
    public String searchKeyword;
    /** 选中的电机参数 */
    public YtdMotorParameterModel selectedModel;

    public YtdSelectMotorModelViewModel(Application application) {
        super(application);
        selectEvent = new ActionCallback();
        clearEvent = new ActionCallback();
        searchActive = new ObservableField<>(false);
        isLoading = new ObservableField<>();
    }

    /**
     * Works as a toggle. An empty or null query, or one equal to the current keyword, clears the
     * keyword and turns search off, and any other text becomes the keyword and turns search on.
     * For example, "ab" followed by "ab" again ends with the keyword null and searchActive false.
     */
    public final void setSearchKeyword(String query) {
        if (TextUtils.isEmpty(query) || query.equals(searchKeyword)) {
            searchKeyword = null;
            searchActive.set(false);
        } else {
            searchKeyword = query;
            searchActive.set(true);
        }
    }
}
