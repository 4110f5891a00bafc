/*
 * Base binding for the video-search screen. It exposes the search field and its button, the search
 * bar, the saved-video and history lists and a top background view, plus a YtdSearchVideoViewModel
 * slot, and reserves 3 observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.viewmodel.folder.YtdSearchVideoViewModel;

public abstract class SearchVideoBinding extends ViewDataBinding {
    public final YTDEditText actionSearch;
    public final LinearLayout actionSearchButton;
    public final RelativeLayout searchBar;
    public final RecyclerView rvSavedVideo;
    public final RecyclerView rvSearchHistory;
    /**
     * Not final: SearchVideoBindingImpl assigns it in setVariable and reads it at the start of
     * each executeBindings pass.
     */
    public YtdSearchVideoViewModel viewModel;
    public final View vTopBg;

    public SearchVideoBinding(Object _bindingComponent, View _root,
                              YTDEditText actionSearch, LinearLayout actionSearchButton,
                              RelativeLayout searchBar, RecyclerView rvSavedVideo,
                              RecyclerView rvSearchHistory, View vTopBg) {
        super(_bindingComponent, _root, 3);
        this.actionSearch = actionSearch;
        this.actionSearchButton = actionSearchButton;
        this.searchBar = searchBar;
        this.rvSavedVideo = rvSavedVideo;
        this.rvSearchHistory = rvSearchHistory;
        this.vTopBg = vTopBg;
    }
}
