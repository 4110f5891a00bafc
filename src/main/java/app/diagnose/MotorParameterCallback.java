/*
 * Reads a response map and, when the flag is true, copies the nested entity, checkResult,
 * noice_analyzer, hasBenefit value into the view model's isSaved field, then completes the task
 * with the flag. Each empty or missing map level stops the lookup and leaves isSaved unchanged.
 * The task is completed on every path, so anything waiting on it resumes whether or not the lookup
 * found a value.
 */
package app.diagnose;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.viewmodel.diagnose.YtdInputMotorParameterViewModel;
import com.tellabex.tools.YTDMapUtils;
import com.tellabex.tools.YTDParseUtil;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class MotorParameterCallback extends m_2 {

    public final YtdInputMotorParameterViewModel viewModel;
    public final TaskCompletionSource callback;

    public MotorParameterCallback(YtdInputMotorParameterViewModel viewModel,
            TaskCompletionSource callback) {
        super(2);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void a(Map object, boolean p2) {
        if (p2) {
            Map<?, ?> entity = (Map<?, ?>) object.get("entity");
            if (YTDMapUtils.isNoEmpty(entity)) {
                Map<?, ?> checkResult = (Map<?, ?>) entity.get("checkResult");
                if (YTDMapUtils.isNoEmpty(checkResult)) {
                    Map<?, ?> noiseAnalyzer = (Map<?, ?>) checkResult.get("noice_analyzer");
                    if (YTDMapUtils.isNoEmpty(noiseAnalyzer)) {
                        // The value goes through String.valueOf first, so a missing key becomes
                        // the text "null" before parsing.
                        boolean hasBenefit = YTDParseUtil.parseBoolean(
                                String.valueOf(noiseAnalyzer.get("hasBenefit")));
                        viewModel.isSaved = hasBenefit;
                    }
                }
            }
        }
        callback.setResult(p2);
    }
}
