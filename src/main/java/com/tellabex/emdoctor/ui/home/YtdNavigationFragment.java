/*
 * Home navigation screen. It sizes and wires a horizontal menu, a vertical news list with
 * pull-to-refresh and load-more, and a sliding news panel whose start and end positions are
 * measured after layout. Menu taps route to the case folder, motor model or bearing library pages.
 * The first entry's tag follows login state and a stored preference. On every resume the fragment
 * sends a batch of portal requests, collects their tasks and passes the combined result to a
 * dispatcher. The item width, height and spacing set in initData are read later by the menu
 * adapter, the scroll listener and a posted runnable, and they stay zero until initData runs.
 */
package com.tellabex.emdoctor.ui.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.h_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.model.YtdNavigationMenuModel;
import com.tellabex.emdoctor.view.YTDRelativeLayout;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDUIDisplayHelper;
import com.tellabex.tools.YTDUIStatusBarHelper;

import bolts.TaskCompletionSource;

import app.databinding.AbstractHomeBinding;

import app.callback.CallbackDispatcher;

import homeui.MenuAdapter;
import homeui.TopListObserver;

import app.home.information.InformationAdapter;

import app.listener.ActionRouter;
import app.dispatch.BoolListDispatcher;
import app.listener.MultiListener;

import app.net.HttpClient;

import repository.SavedVideoRepository;

import app.dispatch.HasActivityCallback;
import app.dispatch.MotorCountCallback;
import app.dispatch.StatisticCallback;
import app.dispatch.UserInfoCallback;

import app.router.RouteRequest;

import app.selection.ItemSelectionListener;

import app.shell.BehaviorTracker;

import java.util.ArrayList;
import java.util.HashMap;

import bolts.Task;

public class YtdNavigationFragment extends YtdBaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Width of one menu card in pixels: the screen width minus dp_42, halved.
     */
    public int itemWidth;
    public int itemHeight;
    public int itemSpacing;
    public final MenuAdapter menuAdapter = new MenuAdapter();
    public ActionRouter navigationHelper;
    public InformationAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ytd_navigation;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdNavigationViewModel.class);
    }

    @Override
    public final void initData() {
        ((AbstractHomeBinding) binding).statusBar.setPadding(0, YTDUIStatusBarHelper.getStatusBarHeight(getActivity()), 0, 0);
        // Example: on a 1080px screen where dp_42 resolves to 126px, the width is (1080 - 126) / 2
        // = 477px, and the cast truncates any fraction.
        itemWidth = (int) ((YTDUIDisplayHelper.getScreenWidth(getContext()) - getResources().getDimension(R.dimen.dp_42)) / 2);
        // The height keeps a fixed ratio to the width: 477 * 0.8426966 is about 401.96, which
        // truncates to 401px. The menu list is then set to exactly that height.
        itemHeight = (int) (itemWidth * 0.8426966F);
        ((AbstractHomeBinding) binding).menuList.getLayoutParams().height = itemHeight;
        // Horizontal offset used to shift the menu scroll view, both initially and as the menu
        // scrolls.
        itemSpacing = (int) (getResources().getDimension(R.dimen.dp_11));
    }

    @Override
    public final void initView() {

    }

    /**
     * The list-state observer takes this fragment as its lifecycle owner, so LiveData only
     * delivers updates while the fragment is active and removes the observer when it is destroyed.
     */
    @Override
    public final void onViewReady() {
        ((YtdNavigationViewModel) viewModel).listState.liveData.observe(this, new h_2(13, this));
        ((AbstractHomeBinding) binding).refreshLayout.setOnRefreshListener(new CallbackDispatcher(9, this));
        ((AbstractHomeBinding) binding).refreshLayout.setOnLoadMoreListener(
                new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2(9, this));
        adapter = new InformationAdapter();
        // With stable ids the RecyclerView can match item views across data changes, which relies
        // on the adapter giving each item a distinct id.
        adapter.setHasStableIds(true);
        ((AbstractHomeBinding) binding).newsList.setHasFixedSize(true);
        getContext();
        ((AbstractHomeBinding) binding).newsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((AbstractHomeBinding) binding).newsList.setAdapter(adapter);
        ((YtdNavigationViewModel) viewModel).loadTopNews(getContext(), new app.listener.CallbackDispatcher(13, this));
        ((AbstractHomeBinding) binding).slidingPanel.post(new Runnable() {
            @Override
            public final void run() {
                // This runs from a post on the panel, after layout, so the header's window
                // position and height are measured values; position[1] is the header's top y in
                // the window.
                int[] position = new int[2];
                ((AbstractHomeBinding) binding).headerView.getLocationInWindow(position);
                ((AbstractHomeBinding) binding).slidingPanel.setStartLocation(YTDUIStatusBarHelper.getStatusBarHeight(getContext()) + (int) getResources().getDimension(R.dimen.dp_50));
                ((AbstractHomeBinding) binding).slidingPanel.setEndLocation(position[1] + ((AbstractHomeBinding) binding).headerView.getHeight() + (int) getResources().getDimension(R.dimen.dp_14));
                // Fall back to default bounds when none were set, then collapse the panel
                YTDRelativeLayout panel = ((AbstractHomeBinding) binding).slidingPanel;
                // The start location was just set to status bar height plus dp_50 and is replaced
                // only if it is not positive. It then becomes status bar height plus dp_54; for
                // example, 72 + 162 = 234px.
                if (panel.startLocation <= 0) {
                    int topMargin = (int) panel.getResources().getDimension(R.dimen.dp_54);
                    panel.startLocation = YTDUIStatusBarHelper.getStatusBarHeight(panel.getContext()) + topMargin;
                }
                // Same rule for the end location: if it is not positive it becomes screen height
                // minus dp_232 minus status bar height, for example 2340 - 696 - 72 = 1572px.
                if (panel.endLocation <= 0) {
                    panel.endLocation = YTDUIDisplayHelper.getScreenHeight(panel.getContext())
                            - (int) panel.getResources().getDimension(R.dimen.dp_232)
                            - YTDUIStatusBarHelper.getStatusBarHeight(panel.getContext());
                }
                // expanded is cleared before the animation starts, so the flag already matches the
                // move from startLocation to endLocation.
                panel.expanded = false;
                panel.animateValue(0, panel.startLocation, panel.endLocation);
            }
        });
        ((AbstractHomeBinding) binding).slidingPanel.expandListener = new ExpandListener(this);
        getContext();
        ((AbstractHomeBinding) binding).menuList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the view model's own list object, not a copy, so the tag change
        // refreshTagState makes on item 0 appears once notifyDataSetChanged runs.
        menuAdapter.items = ((YtdNavigationViewModel) viewModel).menuItems;
        menuAdapter.itemWidth = itemWidth;
        menuAdapter.itemHeight = itemHeight;
        ((AbstractHomeBinding) binding).menuList.setAdapter(menuAdapter);
        menuAdapter.onItemSelectListener = new ItemSelectionListener() {
            @Override
            public final void onItemSelected(int position) {
                RouteRequest helper = RouteRequest.InstanceHolder.INSTANCE;
                // Position 0 opens the case folder. When logged in, it first refreshes the tag
                // state and then stores true under the hide-case-tag key that later refreshes
                // read. Position 1 opens the motor model page, and every other position opens the
                // bearing library.
                if (position == 0) {
                    if (YTDAccountManager.getInstance().isLogin()) {
                        refreshTagState(true);
                        YTDPrefUtil.setValue(CommonHelper.hideCaseTagKey, true);
                    }
                    helper.setRoute("/user/folder/FolderActPath");
                    helper.navigate();
                } else if (position == 1) {
                    helper.setRoute("/user/diagnose/motorModel");
                    helper.navigate();
                } else {
                    helper.setRoute("/user/bearing/bearingLibrary");
                    helper.navigate();
                }
            }
        };
        ((AbstractHomeBinding) binding).menuList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                float offsetX = recyclerView.computeHorizontalScrollOffset();
                // The strip moves by itemSpacing scaled by the scroll fraction. At offset 0 it
                // sits at itemSpacing, at one card width it reaches 0, and past that it goes
                // negative. For example, spacing 33, width 477 and offset 238 give (1 - 0.499) *
                // 33 = 16.5, which truncates to 16.
                int scrollLeft = (int) ((1 - offsetX / (itemWidth)) * itemSpacing);
                ((AbstractHomeBinding) binding).menuScroll.scrollTo(scrollLeft, 0);
            }
        });
        ((AbstractHomeBinding) binding).menuList.post(new Runnable() {
            // Applies the initial shift after the menu is laid out, matching what the scroll
            // listener computes for offset 0.
            @Override
            public final void run() {
                ((AbstractHomeBinding) binding).menuScroll.scrollTo(itemSpacing, 0);
            }
        });
        ((AbstractHomeBinding) binding).inputButton.setOnClickListener(new InputParameterClick());
        ((YtdNavigationViewModel) viewModel).topListState.liveData.observe(this, new TopListObserver(0));
        ((AbstractHomeBinding) binding).memberCenterButton.setOnClickListener(new MemberCenterClick());
        // For a logged-in user the behavior tracker is switched on, its shared last tick time is
        // set to now, and an upload is tried if one is due; the tag then follows the stored
        // preference. A logged-out user always sees the tag.
        if (YTDAccountManager.getInstance().isLogin()) {
            BehaviorTracker tracker = BehaviorTracker.BehaviorSingletonHolder.INSTANCE;
            tracker.isRecording = true;
            BehaviorTracker.lastTickTime = System.currentTimeMillis();
            tracker.uploadIfDue();
            refreshTagState(true);
        } else {
            refreshTagState(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        YtdNavigationViewModel navigationViewModel = (YtdNavigationViewModel) viewModel;
        Context context = getContext();
        MultiListener resultDispatcher = new MultiListener(10, this);
        // Collect the pending requests and handle them once all have finished
        ArrayList taskList = new ArrayList<>();
        // Only a logged-in user gets these four requests: member settings, motor data count, saved
        // videos and analyzer statistics. Each HTTP callback receives its own
        // TaskCompletionSource, and that source's task goes into the list.
        if (YTDAccountManager.getInstance().isLogin()) {
            TaskCompletionSource settingHolder = new TaskCompletionSource();
            HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/member/getMemberSettingInfo", null,
                    new UserInfoCallback(settingHolder));
            taskList.add((Task) settingHolder.getTask());
            TaskCompletionSource countHolder = new TaskCompletionSource();
            // The count and statistics requests send empty maps, while the settings request sends
            // null as its parameters.
            HashMap countParams = new HashMap<>();
            HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/design/queryMyDataCount", countParams,
                    new MotorCountCallback(navigationViewModel, countHolder));
            taskList.add((Task) countHolder.getTask());
            taskList.add(SavedVideoRepository.Holder.INSTANCE.loadSavedVideos());
            TaskCompletionSource statisticHolder = new TaskCompletionSource();
            HashMap statisticParams = new HashMap<>();
            HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/member/queryUserAnalyzerStatisticInfo",
                    statisticParams, new StatisticCallback(statisticHolder));
            taskList.add((Task) statisticHolder.getTask());
        }
        // The activity-flag query is sent whatever the login state, so the list holds one task
        // when logged out and five when logged in.
        TaskCompletionSource activityHolder = new TaskCompletionSource();
        HashMap activityParams = com.paypal.checkout.paymentbutton.a_2.i("activityCode", "MOTOR_NOISE_ANALYZER_50_PERCENT_OFF");
        HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/goods/queryActivityFlag", activityParams,
                new HasActivityCallback(activityHolder));
        taskList.add((Task) activityHolder.getTask());
        // whenAllResult waits for every task. onSuccess runs the first dispatcher on the UI thread
        // only if no task failed or was cancelled. continueWith runs the second dispatcher
        // afterwards in every case, on the thread that completes the previous step.
        Task.whenAllResult(taskList)
                .onSuccess(new BoolListDispatcher(resultDispatcher, 10), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolListDispatcher(resultDispatcher, 12));
    }

    /**
     * The tag on the first menu entry is shown unless the user is logged in and the stored
     * hide-case-tag flag is true; the whole menu is then redrawn. The view model's menu list must
     * hold at least one item.
     */
    public final void refreshTagState(boolean isLoged) {
        YtdNavigationMenuModel caseModel = (YtdNavigationMenuModel) ((YtdNavigationViewModel) viewModel).menuItems.get(0);
        if (isLoged) {
            boolean hideTag = YTDPrefUtil.getBoolean(CommonHelper.hideCaseTagKey);
            caseModel.setShowTag(!hideTag);
        } else {
            caseModel.setShowTag(true);
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * The sliding news panel's listener; NavigationToggleAnimatorListener swaps the panel's toggle
     * icon through its fragment.
     */
    public static final class ExpandListener implements YTDRelativeLayout.ExpandListener {
        public final YtdNavigationFragment fragment;

        public ExpandListener(YtdNavigationFragment fragment) {
            this.fragment = fragment;
        }
    }
}
