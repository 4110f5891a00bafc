package analysis;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;
import com.tellabex.tools.YTDMapUtils;
import com.tellabex.tools.YTDParseUtil;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * Answer of checkUserBenefitDetail for the analysis of a saved recording: stores whether the "noice_analyzer"
 * benefit is there in the view model, then completes the task with the request's outcome.
 */
public final class BenefitCallback extends m_2 {

    public final YtdLocalAnalyzedViewModel viewModel;
    public final TaskCompletionSource callback;

    public BenefitCallback(YtdLocalAnalyzedViewModel viewModel, TaskCompletionSource callback) {
        super(2);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void a(Map object, boolean ok) {
        if (ok) {
            Map<?, ?> entity = (Map<?, ?>) object.get("entity");
            if (YTDMapUtils.isNoEmpty(entity)) {
                Map<?, ?> checkResult = (Map<?, ?>) entity.get("checkResult");
                if (YTDMapUtils.isNoEmpty(checkResult)) {
                    Map<?, ?> noiseAnalyzer = (Map<?, ?>) checkResult.get("noice_analyzer");
                    if (YTDMapUtils.isNoEmpty(noiseAnalyzer)) {
                        viewModel.hasResult = YTDParseUtil.parseBoolean(String.valueOf(noiseAnalyzer.get("hasBenefit")));
                    }
                }
            }
        }
        callback.setResult(ok);
    }
}
