/*
 * Editor-action handler for the bearing search box. A non-empty keyword is added to the search
 * history, the history list is redrawn, the keyword is stored in the view model, and then the
 * search runs.
 */
package app.bearing;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.tellabex.emdoctor.ui.bearing.YtdSearchBearingActivity;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;

import app.databinding.AbstractSearchBearingBinding;

public final class BearingSearchEditorListener implements TextView.OnEditorActionListener {
    public final YtdSearchBearingActivity activity;

    public BearingSearchEditorListener(YtdSearchBearingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String kw = ((AbstractSearchBearingBinding) activity.binding).searchInput.getEditableText().toString();
        // Empty input does nothing; searchBearing runs after keyword is set, so it reads the new
        // value.
        if (!TextUtils.isEmpty(kw)) {
            ((YtdSearchBearingViewModel) activity.viewModel).addSearchHistory(kw);
            activity.historyAdapter.notifyDataSetChanged();
            ((YtdSearchBearingViewModel) activity.viewModel).keyword = kw;
            activity.searchBearing();
        }
        // Returns true even for empty input, so the editor action is always consumed.
        return true;
    }
}
