/*
 * Completes a task with the success flag of a call that clears a bearing. On success, it also
 * drops the view model's current bearing when that bearing's code matches the one cleared. The
 * task gets its result in both cases, so a waiting continuation goes on after a failure too.
 */
package bearing.callback;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 清除轴承回调类
 */
public final class BearingClearCallback extends m_2 {

    public final String bearingCode;
    public final YtdBearingLibraryViewModel viewModel;
    public final TaskCompletionSource callback;

    public BearingClearCallback(YtdBearingLibraryViewModel viewModel, String bearingCode, TaskCompletionSource callback) {
        super(2);
        this.viewModel = viewModel;
        this.bearingCode = bearingCode;
        this.callback = callback;
    }

    @Override
    public void a(Map console, boolean inform) {
        if (inform) {
            YtdBearingLibraryViewModel viewModel = this.viewModel;
            YtdBearingModel bearing = viewModel.bearing;
            if (null != bearing) {
                String bearingCode = bearing.getBearingCode();
                // The stored code is the receiver of equals, so a bearing whose code is null just
                // fails to match, leaving the current bearing in place.
                if (this.bearingCode.equals(bearingCode)) {
                    viewModel.bearing = null;
                }
            }
        }
        callback.setResult(inform);
    }
}
