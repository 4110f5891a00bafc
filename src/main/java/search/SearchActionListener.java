/*
 * Editor-action listener that acts only on the search key and picks one of two screens by kind.
 * For kind 0, target is cast to YtdSearchVideoActivity; kind 1 never reads it. Returning true
 * tells the text view the action was handled, while other actions return false and keep their
 * default handling.
 */
package search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import android.text.TextUtils;

import com.tellabex.emdoctor.ui.folder.YtdSearchVideoActivity;
import com.tellabex.emdoctor.viewmodel.folder.YtdSearchVideoViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDUtils;

/**
 * The keyboard's search key on a search box, chosen by kind; target must be the screen the case
 * casts it to.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public SearchActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        switch (kind) {
            case 0: {
                // The saved-recordings search: the typed name goes into the history and the list
                // is filtered by it.
                YtdSearchVideoActivity activity = (YtdSearchVideoActivity) target;
                YtdSearchVideoViewModel viewModel = (YtdSearchVideoViewModel) activity.viewModel;
                String text = view.getText().toString();
                // The keyboard closes even for an empty search, which then returns early with the
                // action consumed.
                YTDUtils.closeKeyboard(view);
                if (TextUtils.isEmpty(text)) {
                    return true;
                }
                // Order matters: the history is added to and its adapter refreshed before
                // isEditing is recomputed from the updated history.
                viewModel.addSearchHistory(text);
                activity.historyAdapter.notifyDataSetChanged();
                // isEditing becomes true only when the history is still empty.
                viewModel.isEditing.set(YTDListUtils.isEmpty(viewModel.getSearchHistory()));
                // The full saved list is loaded into the view model before filtering, so each
                // search starts from all recordings and not from the previous result.
                viewModel.setVideoList(activity.savedVideoModels);
                viewModel.isEmpty.set(Boolean.TRUE);
                viewModel.filterVideos(text);
                activity.resultAdapter.notifyDataSetChanged();
                // isLoading is set to whether the filter left no videos.
                viewModel.isLoading.set(YTDListUtils.isEmpty(viewModel.videoList));
                return true;
            }
            case 1:
                // The motor-model search filters as the text changes, so the key only closes the
                // keyboard.
                YTDUtils.closeKeyboard(view);
                return true;
            // Any other kind leaves the search key to the text view's default handling.
            default:
                return false;
        }
    }
}
