/*
 * On a successful reply, converts the rows list into home information models and replaces the
 * navigation view model's news items with them, then completes the caller's task with the success
 * flag. A reply without rows leaves the current items as they are.
 */
package app.dispatch;

import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;
import com.tellabex.tools.YTDListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bolts.TaskCompletionSource;

public final class NavigationRowsCallback extends androidx.biometric.m_2 {

    public final YtdNavigationViewModel ytdNavigationViewModel;
    public final TaskCompletionSource callback;

    public NavigationRowsCallback(YtdNavigationViewModel ytdNavigationViewModel, TaskCompletionSource TaskHolder) {
        super(2);
        this.ytdNavigationViewModel = ytdNavigationViewModel;
        this.callback = TaskHolder;
    }

    @Override
    public final void a(Map map, boolean z) {
        if (z) {
            List list = (List) map.get("rows");
            if (list != null) {
                // A null conversion result is replaced by an empty list, so the old items are
                // still cleared.
                List arrayList = (List) YTDListUtils.listToObjects(list, new HomeInformationListToken().getType());
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                YtdNavigationViewModel ytdNavigationViewModel = this.ytdNavigationViewModel;
                // Clearing before adding makes this a full replace rather than an append;
                // loadedOffset then equals the new item count, e.g. 20 rows give 20.
                ytdNavigationViewModel.newsItems.clear();
                ytdNavigationViewModel.newsItems.addAll(arrayList);
                ytdNavigationViewModel.loadedOffset = arrayList.size();
            }
        }
        this.callback.setResult(z);
    }
}
