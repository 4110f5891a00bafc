/*
 * Holds observable screen state that a data-bound layout reads. Progress, titles, message, loading
 * and visibility are ObservableField values; error and hint text are LiveData. The setters write
 * straight into the matching fields, so bound views are notified. Only subtitle starts as an empty
 * string; the other fields start null until set.
 */
package app.motor.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

/**
 * 用于辅助界面更新的类
 */
public final class BindingState {
    //<editor-fold desc="fields" defaultState="collapsed">
    public long timestamp = 0;
    /** 进度 */
    public final ObservableField<Integer> progress = new ObservableField<>();
    /** 标题 */
    public final ObservableField<String> title = new ObservableField<>();
    /** 副标题 */
    public final ObservableField<String> subtitle = new ObservableField<>("");
    /** 加载消息 */
    public final ObservableField<String> message = new ObservableField<>();
    /** 加载 */
    public final ObservableField<Boolean> loading = new ObservableField<>();
    /** 可视化 */
    public final ObservableField<Boolean> visible = new ObservableField<>();
    /** 错误提示 */
    public final MutableLiveData<String> errorText = new MutableLiveData<>();
    /** 提示 */
    public final MutableLiveData<String> hintText = new MutableLiveData<>();
    //</editor-fold>

    //<editor-fold desc="setters" defaultState="collapsed">
    /**
     * 更新是否显示的标志位
     */
    public final void setVisible(boolean isVisible) {
        visible.set(isVisible);
    }
    /**
     * 更新主标题的显示效果
     */
    public final void setTitle(String title) {
        this.title.set(title);
    }
    /**
     * 更新副标题的显示效果
     */
    public final void setSubtitle(String subtitle) {
        this.subtitle.set(subtitle);
    }
    //</editor-fold>
}
