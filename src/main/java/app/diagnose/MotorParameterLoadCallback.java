/*
 * Turns a successful response into a YtdMotorParameterModel for the motor selection view model. It
 * pulls entity.paramData, drops bearing entries that arrive as strings, converts the rest through
 * YTDJsonUtils using the type from MotorParameterTypeToken, applies the model number given at
 * construction, and maps the code "1" to resource texts. The result is stored as selectedModel,
 * and the task is completed with the flag whether or not parsing happened.
 */
package app.diagnose;

import androidx.biometric.m_2;
import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdSelectMotorModelViewModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDMapUtils;

import java.lang.reflect.Type;
import java.util.Map;

import bolts.TaskCompletionSource;

public final class MotorParameterLoadCallback extends m_2 {

    public final YtdSelectMotorModelViewModel viewModel;
    public final String modelNumber;
    public final TaskCompletionSource callback;

    public MotorParameterLoadCallback(YtdSelectMotorModelViewModel viewModel, String modelNumber,
            TaskCompletionSource callback) {
        super(2);
        this.viewModel = viewModel;
        this.modelNumber = modelNumber;
        this.callback = callback;
    }

    @Override
    public void a(Map objectObjectMap, boolean p2) {
        if (p2) {
            Map<?, ?> entity = (Map<?, ?>) objectObjectMap.get("entity");
            if (YTDMapUtils.isNoEmpty(entity)) {
                Map<?, ?> paramData = (Map<?, ?>) entity.get("paramData");
                if (YTDMapUtils.isNoEmpty(paramData)) {
                    // A bearing entry holding a String is removed from the response map itself
                    // before conversion, so only non-string bearing values reach the model.
                    if (paramData.containsKey("frontBearing")
                            && paramData.get("frontBearing") instanceof String) {
                        paramData.remove("frontBearing");
                    }
                    if (paramData.containsKey("backBearing")
                            && paramData.get("backBearing") instanceof String) {
                        paramData.remove("backBearing");
                    }
                    Type type = new MotorParameterTypeToken().getType();
                    YtdMotorParameterModel model = (YtdMotorParameterModel) YTDJsonUtils.objectToType(
                            entity.get("paramData"), type);
                    // modelNumber comes from the caller, not from paramData, and overrides
                    // whatever the converted model held.
                    model.setModelNumber(modelNumber);
                    String motorName = model.getMotorName();
                    // A motor name of exactly "1" is replaced by the text h1_2.v gives for
                    // R.string.motor_parameter_name_pmsm; any other value, including null, is
                    // written back unchanged.
                    if ("1".equals(motorName)) {
                        motorName = h1_2.v(R.string.motor_parameter_name_pmsm);
                    }
                    model.setMotorName(motorName);
                    String windingType = model.getWindingType();
                    // Same rule for the winding type: only "1" is swapped, here for
                    // R.string.motor_parameter_whole_winding.
                    if ("1".equals(windingType)) {
                        windingType = h1_2.v(R.string.motor_parameter_whole_winding);
                    }
                    model.setWindingType(windingType);
                    viewModel.selectedModel = model;
                }
            }
        }
        callback.setResult(p2);
    }
}
