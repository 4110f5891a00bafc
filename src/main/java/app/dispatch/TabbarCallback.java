/*
 * Fills the tab bar view model from a successful reply and then completes the caller's task with
 * the success flag. Only an entity that YTDMapUtils.isNoEmpty accepts is read; otherwise the view
 * model is unchanged.
 */
package app.dispatch;

import com.tellabex.emdoctor.viewmodel.YtdTabbarViewModel;
import com.tellabex.tools.YTDMapUtils;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class TabbarCallback extends androidx.biometric.m_2 {

    public final YtdTabbarViewModel ytdTabbarViewModel;
    public final TaskCompletionSource callback;

    public TabbarCallback(YtdTabbarViewModel ytdTabbarViewModel, TaskCompletionSource TaskHolder) {
        super(2);
        this.ytdTabbarViewModel = ytdTabbarViewModel;
        this.callback = TaskHolder;
    }

    @Override
    public final void a(Map map, boolean z) {
        if (z) {
            Map map2 = (Map) map.get("entity");
            if (YTDMapUtils.isNoEmpty(map2)) {
                // Field mapping: result becomes title, linkUrl becomes selectedIcon and message
                // becomes normalIcon; each must be a String or the cast throws.
                String str = (String) map2.get("result");
                YtdTabbarViewModel ytdTabbarViewModel = this.ytdTabbarViewModel;
                ytdTabbarViewModel.title = str;
                String str2 = (String) map2.get("linkUrl");
                // A missing linkUrl is stored as an empty string, whereas a missing message leaves
                // normalIcon null.
                ytdTabbarViewModel.selectedIcon = str2 == null ? "" : str2;
                ytdTabbarViewModel.normalIcon = (String) map2.get("message");
            }
        }
        this.callback.setResult(z);
    }
}
