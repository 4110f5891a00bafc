/*
 * Search screen over a list of saved recordings passed in through ARouter: the injected list seeds
 * the view model, search history appears as tags in a flow layout, and choosing a tag filters the
 * list into a results adapter. The editor's search action is handled by SearchActionListener.
 * History edits are persisted to preferences as one joined string. Both adapters read the view
 * model's lists directly, so each change is followed by notifyDataSetChanged. Tapping a result
 * opens the analysis screen with the item's path and case flag.
 */
package com.tellabex.emdoctor.ui.folder;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2;
import com.tellabex.customui.layoutmanager.YTDFLowLayoutManager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdSearchVideoViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.YTDUtils;

import app.ui.dialog.GreyConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.databinding.SearchVideoBinding;

import bolts.Task;

import search.HistoryTagAdapter;
import search.SearchActionListener;

import ui.input.TapGestureListener;

import search.SearchHistoryActionListener;

import app.router.RouteRequest;
import app.router.TaskAction;

@Route(path = "/user/folder/search")
public class YtdSearchVideoActivity extends YtdBaseActivity {

    public static final int INITIAL_INDEX = 0;

    public final HistoryTagAdapter historyAdapter = new HistoryTagAdapter();
    public final SavedVideoAdapter resultAdapter = new SavedVideoAdapter();
    /**
     * Filled by the generated injector from the "savedVideoModels" extra; stays null when no
     * serialization service is registered.
     */
    @Autowired
    public List<YtdSavedVideoModel> savedVideoModels;
    public GreyConfirmDialog dialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_search_video;
    }

    @Override
    public final void onPostSetup() {
        ((SearchVideoBinding) binding).vTopBg.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_70);
        // The top background height here adds the dp_70 dimension to the status bar height.
        setTitleText(getString(R.string.design_search_by_name));
        ((YtdSearchVideoViewModel) viewModel).setVideoList(savedVideoModels);
        // setVideoList must run first; the adapter then shares the view model's list, so later
        // filtering shows up after notifyDataSetChanged.
        resultAdapter.items = ((YtdSearchVideoViewModel) viewModel).videoList;
        // Shares the list returned by getSearchHistory, which the history listener below edits in
        // place.
        historyAdapter.items = ((YtdSearchVideoViewModel) viewModel).getSearchHistory();
        ((YtdSearchVideoViewModel) viewModel).isEditing.set(YTDListUtils.isEmpty(((YtdSearchVideoViewModel) viewModel).getSearchHistory()));
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdSearchVideoViewModel.class);
    }

    @Override
    public final void initData() {
        ((MutableLiveData) ((YtdSearchVideoViewModel) viewModel).searchTextHandler.textLiveData).observe(this, new SearchTextObserver(this));
        ((SearchVideoBinding) binding).rvSearchHistory.setLayoutManager(new YTDFLowLayoutManager());
        ((SearchVideoBinding) binding).rvSearchHistory.setAdapter(historyAdapter);
        // Positions index the view model's history list, the one historyAdapter displays.
        historyAdapter.listener = new SearchHistoryActionListener() {
            @Override
            public final void onDelete(int position, boolean allItemsShown) {
                String text = (String) ((YtdSearchVideoViewModel) viewModel).getSearchHistory().get(position);
                ArrayList<String> items = ((YtdSearchVideoViewModel) viewModel).searchHistory;
                // Removes by value, so only the first entry equal to the text is dropped.
                items.remove(text);
                // The remaining history is saved as one string joined by "=&=", e.g. ["cat","dog"]
                // becomes "cat=&=dog"; an empty list stores an empty string.
                YTDPrefUtil.setValue("SEARCH_VIDEO_HISTORY_KEY", items.stream().collect(Collectors.joining("=&=")));
                historyAdapter.notifyDataSetChanged();
                ((YtdSearchVideoViewModel) viewModel).isEditing.set(YTDListUtils.isEmpty(((YtdSearchVideoViewModel) viewModel).getSearchHistory()));
            }

            @Override
            public final void onSelect(int position) {
                String text = (String) ((YtdSearchVideoViewModel) viewModel).getSearchHistory().get(position);
                ((SearchVideoBinding) binding).actionSearch.setValue(text);
                ((YtdSearchVideoViewModel) viewModel).addSearchHistory(text);
                // Refreshes the tags after the chosen text is added to the history.
                historyAdapter.notifyDataSetChanged();
                ((YtdSearchVideoViewModel) viewModel).setVideoList(savedVideoModels);
                ((YtdSearchVideoViewModel) viewModel).isEmpty.set(Boolean.TRUE);
                ((YtdSearchVideoViewModel) viewModel).filterVideos(text);
                // The full list is restored from savedVideoModels before filtering, so each search
                // starts from all items rather than the previous result.
                resultAdapter.notifyDataSetChanged();
                ((YtdSearchVideoViewModel) viewModel).isLoading.set(YTDListUtils.isEmpty(((YtdSearchVideoViewModel) viewModel).videoList));
            }
        };
        ((SearchVideoBinding) binding).actionSearch.setOnEditorActionListener(new SearchActionListener(YtdSearchVideoActivity.this, 0));
        ((SearchVideoBinding) binding).actionSearch.setOnTouchListener(new TapGestureListener() {
            // Tapping the search field sets isEmpty to false.
            @Override
            public final void onTap() {
                ((YtdSearchVideoViewModel) viewModel).isEmpty.set(Boolean.FALSE);
            }
        });
        ((YtdSearchVideoViewModel) viewModel).clearEvent.liveData.observe(this, new g_2(16, this));
        ((SearchVideoBinding) binding).rvSavedVideo.setHasFixedSize(true);
        ((SearchVideoBinding) binding).rvSavedVideo.setLayoutManager(new LinearLayoutManager(this));
        ((SearchVideoBinding) binding).rvSavedVideo.setAdapter(resultAdapter);
        // Only opening is handled on this screen; delete and rename requests from the shared
        // adapter's controls do nothing here.
        resultAdapter.listener = new SavedVideoAdapter.ItemActionListener() {
            @Override
            public final void onDelete(int position) {
            }

            @Override
            public final void onRename(int position) {
            }

            @Override
            public final void onOpen(int position) {
                // Indexes the filtered videoList, which is the list the result adapter shows.
                YtdSavedVideoModel item = ((YtdSearchVideoViewModel) viewModel).videoList.get(position);
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/folder/localAnalyzedActPath");
                request.putString("videoPath", item.getPath());
                request.putBoolean("isCaseFile", item.isCaseFile());
                request.navigate();
            }
        };
        // After a 400 ms delay, a TaskAction bound to this activity runs on the UI thread.
        Task.delay(400L).continueWith(new TaskAction(1, this), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void closeActivity() {
        // finishAfterTransition lets an exit transition play before the activity finishes.
        finishAfterTransition();
    }

    @Override
    public final boolean interceptBackPress() {
        finishAfterTransition();
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The soft keyboard is hidden on pause so it does not stay open once the screen is left.
        YTDUtils.closeKeyboard(((SearchVideoBinding) binding).actionSearch);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
