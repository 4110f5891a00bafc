/*
 * Bearing search screen over one bearing library, passed in as selectedBearingLib. The user types
 * a keyword or taps a history tag; searchBearing resets paging and runs the view model's page
 * request, and setLoading switches between the history panel and the result panel. In select mode
 * (isSelectBearing), rows carry check icons and the confirm button loads the chosen bearing's
 * details. Outside it, rows take swipe gestures when isCustomLib accepts the library, and
 * deletions go through a confirm dialog. The view model holds the keyword, results, paging state
 * and current bearing that all handlers share.
 */
package com.tellabex.emdoctor.ui.bearing;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.h_2;
import com.tellabex.customui.layoutmanager.YTDFLowLayoutManager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdBearingLibModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.emdoctor.view.SwipeItemLayout;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDUIStatusBarHelper;

import app.ui.dialog.GreyConfirmDialog;

import app.listener.ActionRouter;

import java.util.ArrayList;
import java.util.stream.Collectors;

import app.databinding.AbstractSearchBearingBinding;

import app.bearing.BearingSearchEditorListener;

import bolts.Task;

import search.HistoryTagAdapter;

import search.SearchHistoryActionListener;

import ui.input.ThrottledClickListener;

import ui.input.TapGestureListener;

import app.callback.CallbackDispatcher;

import app.dispatch.TabDispatcher;

import app.dispatch.BoolListDispatcher;

import app.bearing.BearingDeleteAction;

import app.util.CommonHelper;

/**
 * Opened through ARouter at this path; YtdSearchBearingActivity$$ARouter$$Autowired reads the
 * extras named by the autowired fields below.
 */
@Route(path = "/user/bearing/searchBearing")
public class YtdSearchBearingActivity extends YtdBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public final BearingListAdapter bearingAdapter = new BearingListAdapter();
    public final HistoryTagAdapter historyAdapter = new HistoryTagAdapter();
    public SwipeItemLayout.SwipeTouchListener swipeListener;
    public BearingParamDialog loadingDialog;
    /**
     * Created lazily; one GreyConfirmDialog instance serves both the clear-history prompt and the
     * delete prompts.
     */
    public GreyConfirmDialog confirmDialog;
    /**
     * initData and onPostSetup read these three fields, so injection has to happen before either
     * runs.
     */
    @Autowired
    public boolean isSelectBearing;
    @Autowired
    public boolean isFront;
    @Autowired
    public YtdBearingLibModel selectedBearingLib;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_search_bearing;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdSearchBearingViewModel.class);
    }

    @Override
    public final void initData() {
        ((AbstractSearchBearingBinding) binding).searchButton.setOnClickListener(new ThrottledClickListener() {
            // Whatever is in the input is searched, including empty text; nothing here rejects it.
            @Override
            public void onThrottledClick() {
                ((YtdSearchBearingViewModel) viewModel).keyword = ((AbstractSearchBearingBinding) binding).searchInput.getEditableText().toString();
                searchBearing();
            }
        });
        ((AbstractSearchBearingBinding) binding).historyList.setLayoutManager(new YTDFLowLayoutManager());
        ((AbstractSearchBearingBinding) binding).historyList.setAdapter(historyAdapter);
        historyAdapter.listener = new SearchHistoryActionListener() {
            // A tapped tag fills the input and is recorded again through addSearchHistory; the tag
            // list is refreshed before the search runs with that name.
            @Override
            public void onSelect(int index) {
                //选中历史记录
                String historyName = (String) ((YtdSearchBearingViewModel) viewModel).getSearchHistory().get(index);
                ((AbstractSearchBearingBinding) binding).searchInput.setValue(historyName);
                ((YtdSearchBearingViewModel) viewModel).addSearchHistory(historyName);
                historyAdapter.notifyDataSetChanged();
                ((YtdSearchBearingViewModel) viewModel).keyword = historyName;
                searchBearing();
            }

            @Override
            public void onDelete(int index, boolean isCustom) {
                // Removal is by value, so ArrayList.remove drops only the first matching entry.
                String historyName = (String) ((YtdSearchBearingViewModel) viewModel).getSearchHistory().get(index);
                ArrayList<String> histories = ((YtdSearchBearingViewModel) viewModel).searchHistory;
                histories.remove(historyName);
                // The remaining history is saved as one string joined by "=&="; for example,
                // ["6205", "6305"] is stored as "6205=&=6305".
                String historyValue = histories.stream().collect(Collectors.joining("=&="));
                YTDPrefUtil.setValue("SEARCH_BEARING_HISTORY_KEY", historyValue);
                historyAdapter.notifyDataSetChanged();
                // The empty view is recomputed so that it appears once the last tag is gone.
                updateHistoryEmptyView();
            }
        };
        //设置搜索键
        ((AbstractSearchBearingBinding) binding).searchInput.setOnEditorActionListener(new BearingSearchEditorListener(this));
        ((AbstractSearchBearingBinding) binding).searchInput.setOnTouchListener(new TapGestureListener() {
            @Override
            public void onTap() {
                // Tapping the input brings the history panel back and hides the results.
                setLoading(false);
            }
        });
        ((AbstractSearchBearingBinding) binding).clearHistoryButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // With no history, the button does nothing and no dialog opens.
                if (((YtdSearchBearingViewModel) viewModel).getSearchHistory().size() == 0) {
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new GreyConfirmDialog(YtdSearchBearingActivity.this);
                }
                confirmDialog.showWithConfirm(getString(R.string.personal_sure_clear_history),
                        null,
                        new ActionRouter(4, YtdSearchBearingActivity.this));
            }
        });
        //侧滑列表
        swipeListener = new SwipeItemLayout.SwipeTouchListener(this);
        // Swipe handling is attached only outside select mode and only when isCustomLib accepts
        // the library; the listener object is created either way.
        if (!isSelectBearing && ((YtdSearchBearingViewModel) viewModel).isCustomLib(selectedBearingLib)) {
            ((AbstractSearchBearingBinding) binding).bearingList.addOnItemTouchListener(swipeListener);
        }
        ((AbstractSearchBearingBinding) binding).bearingList.setHasFixedSize(true);
        ((AbstractSearchBearingBinding) binding).bearingList.setLayoutManager(new LinearLayoutManager(this));
        ((AbstractSearchBearingBinding) binding).bearingList.setAdapter(bearingAdapter);
        // Holders copy this flag when they are created, so it needs to be set before rows are laid
        // out.
        bearingAdapter.selectable = isSelectBearing;
        bearingAdapter.itemListener = new BearingListAdapter.BearingItemListener() {
            @Override
            public void onItemSelect(int pos) {
                // Adapter positions index searchResults directly, so the adapter's list has to
                // match searchResults in order.
                YtdBearingModel bearingModel = (YtdBearingModel) ((YtdSearchBearingViewModel) viewModel).searchResults.get(pos);
                ((YtdSearchBearingViewModel) viewModel).bearing = bearingModel;
                // Selecting a row makes it the current bearing and immediately fetches its
                // details, passing h_2 as the callback.
                showLoading();
                ((YtdSearchBearingViewModel) viewModel).loadBearingDetail(YtdSearchBearingActivity.this, new h_2(4, YtdSearchBearingActivity.this));
            }

            @Override
            public void onItemChecked(int pos, boolean isChecked) {
                // Unchecking clears the current bearing, after which the confirm button does
                // nothing.
                YtdBearingModel bearingModel = (YtdBearingModel) ((YtdSearchBearingViewModel) viewModel).searchResults.get(pos);
                ((YtdSearchBearingViewModel) viewModel).bearing = isChecked ? bearingModel : null;
            }

            @Override
            public void onItemDelete(int pos) {
                if (confirmDialog == null) {
                    confirmDialog = new GreyConfirmDialog(YtdSearchBearingActivity.this);
                }
                String hintText;
                YtdBearingModel bearingModel;
                //删除全部
                if (pos == -1) {
                    bearingModel = null;
                    hintText = getString(R.string.bearing_parameter_delete_all_hint);
                } else {
                    bearingModel = (YtdBearingModel) ((YtdSearchBearingViewModel) viewModel).searchResults.get(pos);
                    hintText = getString(R.string.bearing_parameter_delete_hint, bearingModel.getBearingName());
                }
                BearingDeleteAction deleteAction = new BearingDeleteAction(YtdSearchBearingActivity.this, bearingModel, pos, 1);
                confirmDialog.showWithConfirm(hintText, null, deleteAction);
            }
        };
        ((AbstractSearchBearingBinding) binding).refreshLayout.setOnRefreshListener(new h_2(3, this));
        ((AbstractSearchBearingBinding) binding).refreshLayout.setOnLoadMoreListener(new CallbackDispatcher(3, this));
        ((AbstractSearchBearingBinding) binding).confirmButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // Confirm needs a bearing chosen by select or check; only then does it show
                // loading and load that bearing's details.
                YtdBearingModel bearingModel = ((YtdSearchBearingViewModel) viewModel).bearing;
                if (bearingModel == null) {
                    return;
                }
                showLoading();
                ((YtdSearchBearingViewModel) viewModel).loadBearingDetail(YtdSearchBearingActivity.this, new CallbackDispatcher(4, YtdSearchBearingActivity.this));
            }
        });
    }

    @Override
    public final void onPostSetup() {
        // The title bar height is the status bar height plus the dp_70 dimension, truncated to
        // int. For example, a 63 px status bar and a 210.5 px dimension give 63 + 210 = 273 px.
        ViewGroup.LayoutParams layoutParams = ((AbstractSearchBearingBinding) binding).titleBar.getLayoutParams();
        int titleHeight = (int) getResources().getDimension(R.dimen.dp_70);
        layoutParams.height = YTDUIStatusBarHelper.getStatusBarHeight(this) + titleHeight;
        setTitleText(getString(R.string.navigation_page_bearing));
        ((AbstractSearchBearingBinding) binding).confirmButton.setVisibility(isSelectBearing ? View.VISIBLE : View.GONE);
        ((YtdSearchBearingViewModel) viewModel).bearingLib = selectedBearingLib;
        // bearingLib is copied from the injected selectedBearingLib and dereferenced here, so that
        // extra must have been parsed.
        String libName = ((YtdSearchBearingViewModel) viewModel).bearingLib.getBearingLibName();
        // The hint embeds the library name, and highlightText colors that name black within it.
        String hintText = getString(R.string.bearing_search, libName);
        ((AbstractSearchBearingBinding) binding).searchInput.setHint(CommonHelper.highlightText(Color.BLACK, hintText, libName));
        ArrayList<String> histories = ((YtdSearchBearingViewModel) viewModel).getSearchHistory();
        // The adapter shares the list returned by getSearchHistory rather than a separate one.
        historyAdapter.items = histories;
        updateHistoryEmptyView();
        // The screen opens on the history panel.
        setLoading(false);
    }

    @Override
    public final void onFinishInit() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed and dropped on destroy so that no dialog window outlives the
        // activity.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 搜索轴承
     */
    public final void searchBearing() {
        ((AbstractSearchBearingBinding) binding).refreshLayout.resetNoMoreData();
        ((AbstractSearchBearingBinding) binding).bearingEmptyView.setVisibility(View.GONE);
        // Clearing the refresh layout's no-more-data flag and hiding the empty view come first, so
        // a new search starts from a neutral view. The a_2 callback is shared by both
        // continuations. TabDispatcher runs only when the page request succeeds;
        // BoolListDispatcher runs afterwards whether the request succeeded, failed or was skipped.
        YtdSearchBearingViewModel searchViewModel = (YtdSearchBearingViewModel) viewModel;
        com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2 searchCallback = new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2(6,
                this);
        // Paging state is reset so a new search starts at page 1 with noMoreData cleared.
        searchViewModel.pageNo = 1;
        searchViewModel.noMoreData = false;
        // The continuation runs on Task.UI_THREAD_EXECUTOR.
        searchViewModel.searchBearingPage(this)
                .onSuccess(new TabDispatcher(3, searchCallback), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolListDispatcher(searchCallback, 1));
    }

    /**
     * 更新历史搜索空视图
     */
    public final void updateHistoryEmptyView() {
        // The history empty view follows the current history list.
        boolean isEmpty = YTDListUtils.isEmpty(((YtdSearchBearingViewModel) viewModel).getSearchHistory());
        ((AbstractSearchBearingBinding) binding).historyEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载loading
     *
     * @param isLoading 是否加载loading
     */
    public final void setLoading(boolean isLoading) {
        // Despite the name, true shows the result panel and hides history, and false does the
        // reverse; exactly one of the two panels is visible after each call.
        if (isLoading) {
            ((AbstractSearchBearingBinding) binding).historyLayout.setVisibility(View.GONE);
            ((AbstractSearchBearingBinding) binding).resultLayout.setVisibility(View.VISIBLE);
        } else {
            ((AbstractSearchBearingBinding) binding).historyLayout.setVisibility(View.VISIBLE);
            ((AbstractSearchBearingBinding) binding).resultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新轴承空视图
     */
    public final void updateBearingEmptyView() {
        // The list and its empty view are shown in turn, depending on whether searchResults is
        // empty.
        boolean isEmpty = YTDListUtils.isEmpty(((YtdSearchBearingViewModel) viewModel).searchResults);
        ((AbstractSearchBearingBinding) binding).bearingEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        ((AbstractSearchBearingBinding) binding).bearingList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
