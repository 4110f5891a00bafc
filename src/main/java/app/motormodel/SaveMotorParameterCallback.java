/*
 * On a successful response, reads entity.paramData and drops any bearing fields that arrived as
 * strings. It converts the rest into a YtdMotorParameterModel, stamps it with the requested
 * modelNumber and replaces code "1" in motorName and windingType with resource text. The result
 * goes into viewModel.motorParameter. The task source is completed with the success flag on every
 * path, after any view-model update, so code continuing from the task finds the new parameter
 * already set.
 */
package app.motormodel;

import androidx.biometric.m_2;
import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdMotorModelViewModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDMapUtils;

import java.lang.reflect.Type;
import java.util.Map;

import bolts.TaskCompletionSource;

/** 回调 ：根据 电机型号 获取 参数（直接赋值viewModel）*/
public final class SaveMotorParameterCallback extends m_2 {

    public final TaskCompletionSource<Boolean> callback;
    public final YtdMotorModelViewModel viewModel;
    public final  String modelNumber;

    public SaveMotorParameterCallback(YtdMotorModelViewModel viewModel , String modelNumber, TaskCompletionSource<Boolean> callback)
    {
        super(2);
        this.viewModel = viewModel;
        this.modelNumber = modelNumber;
        this.callback = callback;
    }

    @Override
    public final void a(final Map kv, boolean success) {
        if (success )
        {
            Map<String, Object> entity = (Map<String, Object>) kv.get("entity");
            if (YTDMapUtils.isNoEmpty(entity))
            {
                Map<String,Object> paramData = (Map<String,Object>)entity.get("paramData");
                // A missing or empty paramData leaves viewModel.motorParameter as it was, while
                // the task still completes with true.
                if (YTDMapUtils.isNoEmpty(paramData))
                {
                    // 移除字符串形式的轴承字段
                    if (paramData.containsKey("frontBearing") && paramData.get("frontBearing") instanceof  String)  paramData.remove("frontBearing");
                    // The removal runs before conversion so the converter never sees a string
                    // bearing value; a bearing value of any other type is kept and converted.
                    if (paramData.containsKey("backBearing") && paramData.get("backBearing") instanceof  String) paramData.remove("backBearing");

                    Type type = new MotorParameterToken().getType();
                    // entity.get("paramData") returns the same map edited just above, so the
                    // removals carry into the conversion.
                    YtdMotorParameterModel parameter = (YtdMotorParameterModel) YTDJsonUtils.objectToType(entity.get("paramData"), type);
                    // The number comes from the caller, not the response, so the stored model
                    // always carries the model number that was requested.
                    parameter.setModelNumber(modelNumber);
                    // 值为 "1" 时替换为本地化文本
                    String motorName = parameter.getMotorName();
                    // Example: a motorName of "1" becomes the text h1_2.v returns for
                    // motor_parameter_name_pmsm; any other value, null included, is kept.
                    parameter.setMotorName("1".equals(motorName) ? h1_2.v(R.string.motor_parameter_name_pmsm) : motorName);
                    String windingType = parameter.getWindingType();
                    // Same rule for windingType: "1" becomes the motor_parameter_whole_winding
                    // text, and other values pass through unchanged.
                    parameter.setWindingType("1".equals(windingType) ? h1_2.v(R.string.motor_parameter_whole_winding) : windingType);

                    viewModel.motorParameter = parameter;
                }
            }
        }
        callback.setResult(success);
    }
}
