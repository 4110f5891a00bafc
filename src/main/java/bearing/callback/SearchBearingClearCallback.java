/*
 * Completes a task with the success flag of a clear request made from the bearing search screen.
 * On success, it drops the search view model's current bearing when that bearing's code equals the
 * cleared code. The result is set whether or not the call succeeded.
 */
package bearing.callback;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 清除轴承回调类
 */
public final class SearchBearingClearCallback extends m_2 {

    public final String bearingCode;
    public final YtdSearchBearingViewModel searchViewModel;
    public final TaskCompletionSource callback;

    public SearchBearingClearCallback(YtdSearchBearingViewModel searchViewModel, String bearingCode, TaskCompletionSource callback) {
        super(2);
        this.searchViewModel = searchViewModel;
        this.bearingCode = bearingCode;
        this.callback = callback;
    }

    @Override
    public void a(Map console, boolean inform) {
        if (inform) {
            YtdSearchBearingViewModel searchViewModel = this.searchViewModel;
            YtdBearingModel bearing = searchViewModel.bearing;
            if (null != bearing) {
                String bearingCode = bearing.getBearingCode();
                // A null code on the current bearing fails the match; the stored code is the
                // receiver of equals.
                if (this.bearingCode.equals(bearingCode)) {
                    searchViewModel.bearing = null;
                }
            }
        }
        callback.setResult(inform);
    }
}
