/*
 * Walks the response map from entity to checkResult to noice_analyzer. If all three levels are
 * non-empty, it passes the parsed hasBenefit to a consumer. The completion source is then resolved
 * with the request's ok flag in every case.
 */
package report;

import androidx.biometric.m_2;

import com.tellabex.tools.YTDMapUtils;
import com.tellabex.tools.YTDParseUtil;

import java.util.Map;
import java.util.function.Consumer;

import bolts.TaskCompletionSource;

/**
 * Answer of checkUserBenefitDetail for the live analysis and the analysis of a saved recording:
 * hands whether the "noice_analyzer" benefit is there to the view model's flag (analyzing,
 * hasResult), then completes the task with the request's outcome.
 */
public final class CheckBenefitCallback extends m_2 {

    public final Consumer<Boolean> hasBenefit;
    public final TaskCompletionSource callback;

    public CheckBenefitCallback(Consumer<Boolean> hasBenefit, TaskCompletionSource callback) {
        super(2);
        this.hasBenefit = hasBenefit;
        this.callback = callback;
    }

    @Override
    public void a(Map object, boolean ok) {
        if (ok) {
            Map<?, ?> entity = (Map<?, ?>) object.get("entity");
            // A missing or empty level stops the walk without a word and leaves the flag
            // untouched; it is not set to false.
            if (YTDMapUtils.isNoEmpty(entity)) {
                Map<?, ?> checkResult = (Map<?, ?>) entity.get("checkResult");
                if (YTDMapUtils.isNoEmpty(checkResult)) {
                    Map<?, ?> noiseAnalyzer = (Map<?, ?>) checkResult.get("noice_analyzer");
                    if (YTDMapUtils.isNoEmpty(noiseAnalyzer)) {
                        // The value is turned into a String before parsing, so whatever type the
                        // response held is parsed the same way.
                        hasBenefit.accept(YTDParseUtil.parseBoolean(String.valueOf(noiseAnalyzer.get("hasBenefit"))));
                    }
                }
            }
        }
        // Runs for failed requests and for responses without the benefit too, so anyone waiting on
        // the task is always released; the result is ok, not the benefit.
        callback.setResult(ok);
    }
}
