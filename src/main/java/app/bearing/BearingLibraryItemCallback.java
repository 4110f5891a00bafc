/*
 * Listener for the bearing library screen with two jobs. When a library is picked, it stores it in
 * the view model and shows the add button and swipe gestures only for custom libraries. It then
 * puts the highlighted library name into the search button and reloads the bearings. When a delete
 * finishes, it dismisses loading.
 */
package app.bearing;

import android.graphics.Color;
import android.view.View;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdBearingLibModel;
import com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;

import app.databinding.AbstractBearingLibraryBinding;
import app.util.CommonHelper;
import app.net.ResultListener;
import app.selection.ItemSelectionListener;

public final class BearingLibraryItemCallback implements ItemSelectionListener, ResultListener {
    public final YtdBearingLibraryActivity activity;

    public BearingLibraryItemCallback(YtdBearingLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        YtdBearingLibraryViewModel model = (YtdBearingLibraryViewModel) activity.viewModel;
        // index is used directly on bearingItems, so that list must match the rows shown in the
        // group list.
        YtdBearingLibModel bearingLib = (YtdBearingLibModel) model.bearingItems.get(index);
        model.bearingLib = bearingLib;

        // The swipe listener is removed before being added, so picking custom libraries again and
        // again never registers it twice.
        if (model.isCustomLib(bearingLib)) {
            ((AbstractBearingLibraryBinding) activity.binding).btnAddBearing.setVisibility(View.VISIBLE);
            ((AbstractBearingLibraryBinding) activity.binding).rcvBearingList.removeOnItemTouchListener(activity.swipeListener);
            ((AbstractBearingLibraryBinding) activity.binding).rcvBearingList.addOnItemTouchListener(activity.swipeListener);
        } else {
            ((AbstractBearingLibraryBinding) activity.binding).btnAddBearing.setVisibility(View.GONE);
            ((AbstractBearingLibraryBinding) activity.binding).rcvBearingList.removeOnItemTouchListener(activity.swipeListener);
        }

        String libName = bearingLib.getBearingLibName();
        // The library name is placed into the search label, and that same text is then highlighted
        // in white.
        String keyword = activity.getString(R.string.bearing_search, libName);
        ((AbstractBearingLibraryBinding) activity.binding).btnSearch.setText(CommonHelper.highlightText(Color.WHITE,
                keyword, libName));

        // Runs after bearingLib is set, so the load sees the newly chosen library.
        activity.loadData(true);
    }

    @Override
    public void onResult(boolean result) {
        // Loading is dismissed whatever result says.
        activity.dismissLoading();
    }
}
