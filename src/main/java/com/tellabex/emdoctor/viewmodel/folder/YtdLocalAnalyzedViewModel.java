/*
 * Extends the analyze delegate view model for locally analyzed data. It adds analyze and cancel
 * callbacks, a loading flag that starts false, the chosen motor and a result flag. The static
 * loadSampleMotors reads a JSON list of motor parameters from a raw resource through a global
 * context, so it needs no view model instance.
 */
package com.tellabex.emdoctor.viewmodel.folder;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;
import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDUtils;

import command.ActionCallback;

import java.io.InputStream;
import java.util.List;

public class YtdLocalAnalyzedViewModel extends YtdAnalyzeDelegateViewModel {

    /** 分析事件 */
    public final ActionCallback analyzeEvent;
    /** 取消操作事件 */
    public final ActionCallback cancelEvent;
    /** 是否正在加载 */
    public final ObservableField<Boolean> isLoading;
    /** 电机信息 */
    public YtdMotorParameterModel selectedMotor;
    /**
     * A plain field, not an observable one, so changing it does not notify bindings.
     */
    public boolean hasResult;

    public YtdLocalAnalyzedViewModel(Application application) {
        super(application);
        this.analyzeEvent = new ActionCallback();
        this.cancelEvent = new ActionCallback();
        this.isLoading = new ObservableField<>(false);
    }

    /** 从 raw 资源中读取电机参数列表 */
    public static List loadSampleMotors() {
        // The raw resource named wav is read as text and parsed as JSON below.
        InputStream inputStream = ContextUtil.getContext().getResources().openRawResource(R.raw.wav);
        final String json = YTDUtils.getTextFileContent(inputStream);
        // The anonymous TypeToken keeps the element type List<YtdMotorParameterModel> at runtime,
        // which Gson needs to build model objects rather than generic maps. The method still
        // returns a raw List.
        final List<YtdMotorParameterModel> motorList = (List<YtdMotorParameterModel>) YTDJsonUtils.strToType(json, new TypeToken<List<YtdMotorParameterModel>>(){}.getType());
        return motorList;
    }
}
