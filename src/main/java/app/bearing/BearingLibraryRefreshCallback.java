/*
 * Handles the end of a bearing list load. It refreshes the empty view, points the bearing adapter
 * at the view model's loadedBearings and redraws it, and clears the current bearing and its
 * parameters. Last, it ends whichever progress UI was in use.
 */
package app.bearing;

import com.tellabex.emdoctor.ui.bearing.BearingListAdapter;
import com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;

import app.databinding.AbstractBearingLibraryBinding;
import app.net.ResultListener;

import java.util.ArrayList;

public final class BearingLibraryRefreshCallback implements ResultListener {
    public final YtdBearingLibraryActivity activity;
    public final boolean resetSearch;

    public BearingLibraryRefreshCallback(YtdBearingLibraryActivity activity, boolean resetSearch) {
        this.activity = activity;
        this.resetSearch = resetSearch;
    }

    @Override
    public void onResult(boolean result) {
        activity.updateEmptyView();

        YtdBearingLibraryViewModel model = (YtdBearingLibraryViewModel) activity.viewModel;
        ArrayList bearings = model.loadedBearings;
        BearingListAdapter adapter = activity.bearingAdapter;
        // The adapter shares the view model's list object, so later edits to loadedBearings, such
        // as deletes, show after a notify call.
        adapter.bearings = bearings;
        adapter.notifyDataSetChanged();
        // The chosen bearing is dropped because the list it came from was just replaced.
        model.bearing = null;
        model.bearingParam = null;

        // When resetSearch is true the loading dialog is dismissed; otherwise the pull-to-refresh
        // animation is finished and load-more stays off while the content does not fill the view.
        if (resetSearch) activity.dismissLoading();
        else {
            ((AbstractBearingLibraryBinding) activity.binding).smartRefreshLayout.finishRefresh();
            ((AbstractBearingLibraryBinding) activity.binding).smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
    }
}
