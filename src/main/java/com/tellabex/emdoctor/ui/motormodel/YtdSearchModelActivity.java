/*
 * Lets the user search motor models passed in through routing, keeps a history of search keywords,
 * and shows a chosen model's parameters. The injected savedModels list seeds the view model, which
 * owns filteredModels and the history list; the two adapters hold those lists by reference. Every
 * change to those lists is followed by notifyDataSetChanged on the matching adapter. A keyword
 * arrives either from the filter-options live data or from a tapped history tag. Both paths reset
 * the view model to savedModels, filter, refresh the results and record the keyword. onItemClick
 * fetches that row's parameters over HTTP and, if the fetch succeeds, shows them in
 * MotorParameterDialog.
 */
package com.tellabex.emdoctor.ui.motormodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.customui.layoutmanager.YTDFLowLayoutManager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdSearchModelViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.YTDUtils;

import app.ui.dialog.GreyConfirmDialog;


import app.listener.ActionRouter;

import app.net.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import app.databinding.SearchBaseBinding;
import app.dispatch.BoolResultDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.TabDispatcher;
import app.motor.ui.MotorParameterDialog;
import app.motormodel.SearchForwarder;
import app.motormodel.SearchParameterCallback;
import app.motormodel.ui.SearchBenefitCallback;
import app.net.ResultListener;



import bolts.TaskCompletionSource;

import bolts.Task;

import search.HistoryTagAdapter;
import search.SearchActionListener;

import ui.input.TapGestureListener;

import search.SearchHistoryActionListener;

import app.router.TaskAction;

@Route(path = "/user/diagnose/searchModel")
public class YtdSearchModelActivity extends YtdBaseActivity {

    public static final int DEFAULT_POSITION = 0;
    // 保存的历史记录列表
    public final HistoryTagAdapter historyAdapter = new HistoryTagAdapter();

    // 型号列表适配器
    public final MotorModelAdapter modelAdapter = new MotorModelAdapter();

    /**
     * Filled by the ARouter injector from the savedModels intent extra, and left null when no
     * serialization service exists; each search filters from this full list.
     */
    @Autowired
    public List<YtdMotorModel> savedModels;

    public GreyConfirmDialog progressDialog;

    /**
     * Created on the first successful parameter lookup and reused for later lookups.
     */
    public MotorParameterDialog tipDialog;
    public GreyConfirmDialog confirmDialog;

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, so it is not left
        // open when another screen comes up.
        YTDUtils.closeKeyboard(((SearchBaseBinding) binding).searchInput);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed and cleared on destroy, so none is still showing after the
        // activity is gone.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * Sizes the header background to the status bar height plus the dp_70 dimension in pixels,
     * truncated to int; for example, a 72px bar and 210.0px give 282.
     */
    @Override
    public final void onPostSetup() {
        ((SearchBaseBinding) binding).topBg.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this)
                + (int) getResources().getDimension(R.dimen.dp_70);
        setTitleText(getString(R.string.design_search_by_name));
        YtdSearchModelViewModel searchViewModel = (YtdSearchModelViewModel) viewModel;
        // The adapter keeps this one filteredModels instance, so the view model must change it in
        // place rather than replace it, or the updates will not show.
        searchViewModel.setModels(savedModels);
        modelAdapter.models = searchViewModel.filteredModels;
        historyAdapter.items = searchViewModel.getHistory();
        // showEmpty starts true when no history is stored.
        searchViewModel.showEmpty.set(YTDListUtils.isEmpty(searchViewModel.getHistory()));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final BaseViewModel createViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        return new ViewModelProvider(this).get(YtdSearchModelViewModel.class);
    }

    /**
     * Each new text from filterOptions is passed to updateFilterOptions.
     */
    @Override
    public final void initData() {
        // 过滤选项
        ((MutableLiveData) ((YtdSearchModelViewModel) viewModel).filterOptions.textLiveData)
                .observe(this, options -> updateFilterOptions((String) options));

        // savedVideoList holds the history tags in a flow layout, and historyList holds the model
        // results.
        SearchBaseBinding searchBinding = (SearchBaseBinding) binding;

        // 使用 YTDFlowLayoutManager 进行流式布局
        searchBinding.savedVideoList.setLayoutManager(new YTDFLowLayoutManager());
        searchBinding.savedVideoList.setAdapter(historyAdapter);

        historyAdapter.listener = new SearchHistoryActionListener() {
            @Override
            public final void onDelete(int position, boolean allDelete) {
                YtdSearchModelViewModel searchViewModel = (YtdSearchModelViewModel) viewModel;
                // Removal is by value through remove(Object), which drops only the first matching
                // entry.
                String key = (String) searchViewModel.getHistory().get(position);
                ArrayList history = searchViewModel.history;
                // The remaining entries are then saved as one string joined by "=&=", so [a, b] is
                // stored as a=&=b.
                history.remove(key);
                // 持久化存储
                YTDPrefUtil.setValue("SEARCH_MODEL_HISTORY_KEY", (String) history.stream()
                        .collect(Collectors.joining("=&=")));
                historyAdapter.notifyDataSetChanged();
                // The empty state appears once the last tag is deleted.
                searchViewModel.showEmpty.set(YTDListUtils.isEmpty(searchViewModel.getHistory()));
            }

            @Override
            public final void onSelect(int position) {
                YtdSearchModelViewModel searchViewModel = (YtdSearchModelViewModel) viewModel;
                String selectedKey = (String) searchViewModel.getHistory().get(position);
                ((SearchBaseBinding) binding).searchInput.setValue(selectedKey);
                // A chosen tag fills the input and is recorded as a search again.
                searchViewModel.addHistory(selectedKey);
                historyAdapter.notifyDataSetChanged();
                // 搜索过滤
                searchViewModel.setModels(savedModels);
                // Same sequence as updateFilterOptions: reset to savedModels, set loading, filter
                // and refresh; showHistory becomes true when nothing matches.
                searchViewModel.loading.set(Boolean.TRUE);
                searchViewModel.filterModels(selectedKey);
                modelAdapter.notifyDataSetChanged();
                searchViewModel.showHistory.set(YTDListUtils.isEmpty(searchViewModel.filteredModels));
            }
        };

        // 支持键盘回车搜索
        searchBinding.searchInput.setOnEditorActionListener(new SearchActionListener(this, 1));

        // Any tap on the input clears the loading flag.
        searchBinding.searchInput.setOnTouchListener(new TapGestureListener() {
            @Override
            public final void onTap() {
                ((YtdSearchModelViewModel) viewModel).loading.set(Boolean.FALSE);
            }
        });

        ((YtdSearchModelViewModel) viewModel).searchKeyword.liveData.observe(this,
                new com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2(23, this));

        // 型号列表
        searchBinding.historyList.setHasFixedSize(true);
        searchBinding.historyList.setLayoutManager(new LinearLayoutManager(this));
        searchBinding.historyList.setAdapter(modelAdapter);

        // Only onItemClick acts: it closes the keyboard and starts the parameter lookup for that
        // row.
        modelAdapter.listener = new MotorModelAdapter.OnModelActionListener() {
            @Override
            public final void onItemDelete(int position) {
            }

            @Override
            public final void onItemClick(int position) {
                YTDUtils.closeKeyboard(((SearchBaseBinding) binding).searchInput);
                showIt(position);
            }

            @Override
            public final void onModelSelected(int position) {
            }
        };

        // Runs a TaskAction on the UI thread 400 ms after setup.
        Task.delay(400L).continueWith(new TaskAction(3, this), Task.UI_THREAD_EXECUTOR);
    }

    private void showIt(int position) {
        YtdSearchModelViewModel searchViewModel = (YtdSearchModelViewModel) viewModel;
        // position indexes filteredModels, so it refers to the list as it is currently shown.
        String motorModel = ((YtdMotorModel) searchViewModel.filteredModels.get(position)).getMotorModel();

        showLoading();
        ResultListener callback = result -> {
            dismissLoading();
            // The model's parameters are shown; confirming checks the benefit before diagnosing.
            if (result) {
                // The dialog is built once, and its listener is attached only then.
                if (tipDialog == null) {
                    tipDialog = new MotorParameterDialog(this);
                    tipDialog.listener = new SearchBenefitCallback(this);
                }
                // Shows motorParameter from the view model, which SearchParameterCallback received
                // for this lookup.
                tipDialog.model.set(searchViewModel.motorParameter);
                tipDialog.bindModel(searchViewModel.motorParameter);
                tipDialog.show();
            }
        };
        // SearchParameterCallback completes this source. The onSuccess step then runs on the UI
        // thread only if the task completed normally, while the continueWith step runs in every
        // case.
        TaskCompletionSource source = new TaskCompletionSource();
        // The request carries a single motorModel entry.
        HashMap map = new HashMap();
        map.put("motorModel", motorModel);
        HttpClient.getInstance().request(this, "portal/motorNoiseAnalyzer/service/design/queryMotorInfo", map,
                new SearchParameterCallback(searchViewModel, motorModel, source));
        ((Task) source.getTask()).onSuccess(new BoolResultDispatcher(11, callback), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolResultDispatcher(10, callback));
    }


    private void updateFilterOptions(String keyword) {
        YtdSearchModelViewModel searchViewModel = (YtdSearchModelViewModel) viewModel;
        // An empty or null keyword clears the results in place and shows the empty state without
        // touching history.
        if (TextUtils.isEmpty(keyword)) {
            searchViewModel.filteredModels.clear();
            modelAdapter.notifyDataSetChanged();
            searchViewModel.showEmpty.set(true);
        } else {
            // Each search reseeds the view model from savedModels before filtering.
            searchViewModel.setModels(savedModels);
            searchViewModel.loading.set(Boolean.TRUE);
            searchViewModel.filterModels(keyword);
            modelAdapter.notifyDataSetChanged();
            searchViewModel.showHistory.set(YTDListUtils.isEmpty(searchViewModel.filteredModels));
            // Only non-empty keywords are recorded in history.
            searchViewModel.addHistory(keyword);
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends benefitCode with costValue 1 to the deduction endpoint. On success a TabDispatcher
     * step runs on the UI thread with an ActionRouter bound to this activity, and
     * BoolResultDispatcher2 runs afterwards in every case.
     */
    public final void deductUserBenefit() {
        showLoading();

        ActionRouter router = new ActionRouter(8, this);
        TaskCompletionSource source = new TaskCompletionSource();
        HashMap map = new HashMap();
        map.put("benefitCode", "noice_analyzer");
        map.put("costValue", 1);
        HttpClient.getInstance().request(this, "portal/motorNoiseAnalyzer/service/member/deductUserBenefit", map,
                new SearchForwarder(source));
        ((Task) source.getTask()).onSuccess(new TabDispatcher(12, router), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolResultDispatcher2(router, 11));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_search_model;
    }

    /**
     * Closing and back press both finish with the exit transition.
     */
    @Override
    public final void closeActivity() {
        finishAfterTransition();
    }

    @Override
    public final boolean interceptBackPress() {
        finishAfterTransition();
        // Back press returns true once the activity is finishing.
        return true;
    }
}
