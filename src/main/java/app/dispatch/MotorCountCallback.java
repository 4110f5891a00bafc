/*
 * On a successful reply, copies two counts from the entity into the navigation view model, then
 * completes the caller's task with the success flag whatever happened. A missing entity leaves the
 * view model untouched.
 */
package app.dispatch;

import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class MotorCountCallback extends androidx.biometric.m_2 {

    public final YtdNavigationViewModel ytdNavigationViewModel;
    public final TaskCompletionSource callback;

    public MotorCountCallback(YtdNavigationViewModel ytdNavigationViewModel, TaskCompletionSource TaskHolder) {
        super(2);
        this.ytdNavigationViewModel = ytdNavigationViewModel;
        this.callback = TaskHolder;
    }

    @Override
    public final void a(Map map, boolean z) {
        if (z) {
            Map map2 = (Map) map.get("entity");
            if (map2 != null) {
                // motorCount must be an Integer in the map; its int value becomes pageCount, while
                // userBearingCount is stored as the Integer object itself in spareIndex.
                int intValue = ((Integer) map2.get("motorCount")).intValue();
                YtdNavigationViewModel ytdNavigationViewModel = this.ytdNavigationViewModel;
                ytdNavigationViewModel.pageCount = intValue;
                ytdNavigationViewModel.spareIndex = (Integer) map2.get("userBearingCount");
            }
        }
        this.callback.setResult(z);
    }
}
