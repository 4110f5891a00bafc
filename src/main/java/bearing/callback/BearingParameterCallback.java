/*
 * Completes a task with the success flag of a bearing-parameter request. On success, the whole
 * "entity" map of the response is converted into one parameter model, which is stored as the view
 * model's bearingParam.
 */
package bearing.callback;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDMapUtils;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 轴承参数回调类
 */
public final class BearingParameterCallback extends m_2 {

    public final YtdBearingLibraryViewModel viewModel;
    public final TaskCompletionSource callback;

    public BearingParameterCallback(YtdBearingLibraryViewModel viewModel, TaskCompletionSource callback) {
        super(2);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void a(Map console, boolean inform) {
        if (inform) {
            Map entity = (Map) console.get("entity");
            // A missing or empty entity keeps whatever parameter model the view model already
            // held.
            if (YTDMapUtils.isNoEmpty(entity)) {
                YtdBearingParameterModel param
                        = (YtdBearingParameterModel) YTDJsonUtils.objectToType(entity, YtdBearingParameterModel.class);
                this.viewModel.bearingParam = param;
            }
        }
        callback.setResult(inform);
    }
}
