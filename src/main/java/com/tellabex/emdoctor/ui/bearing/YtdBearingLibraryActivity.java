/*
 * Bearing library screen. On its first resume it fetches the supported bearing libraries. After
 * that, each resume reloads the first page of bearings into bearingAdapter, unless the parameter
 * dialog is showing. The list supports tap-to-detail, swipe-to-delete, and, in select mode,
 * checking one bearing and confirming with navFront. The YtdBearingLibraryViewModel holds the
 * shared state: loadedBearings, which is indexed by adapter position, the current bearing
 * selection, bearingLib, and the paging fields. Bearings created on the add screen come back
 * through an EventBus BearingParamHolder and are saved, so the activity registers with the bus in
 * initData and unregisters in onDestroy.
 */
package com.tellabex.emdoctor.ui.bearing;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.h_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.emdoctor.view.SwipeItemLayout;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import app.bearing.BearingDeleteAction;
import app.bearing.BearingGroupAdapter;
import app.bearing.BearingLibraryItemCallback;
import app.bearing.BearingLibraryRefreshCallback;
import bearing.callback.BearingLibListCallback;
import bolts.TaskCompletionSource;
import app.dispatch.BoolCallbackTask;
import app.dispatch.BoolListDispatcher;
import app.dispatch.BoolResultDispatcher;
import app.dispatch.TabDispatcher;
import app.databinding.BearingLibraryBinding;
import app.ui.dialog.GreyConfirmDialog;
import app.listener.CallbackDispatcher;
import app.listener.ActionRouter;
import app.model.BaseEvent;
import app.model.BearingParamHolder;
import ui.input.ThrottledClickListener;
import app.net.HttpClient;
import app.router.RouteRequest;
import bolts.Task;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 轴承库查询界面
 */
@Route(path = "/user/bearing/bearingLibrary")
public class YtdBearingLibraryActivity extends YtdBaseActivity {
    public static final int NO_INDEX = 0;
    /**
     * Kept in a field because it is attached to rcvBearingList as an item touch listener for swipe
     * gestures.
     */
    public SwipeItemLayout.SwipeTouchListener swipeListener;
    /**
     * While this dialog is showing, onResume skips the list reload; onDestroy dismisses it and
     * clears the reference.
     */
    public BearingParamDialog dialog2;
    /**
     * Created lazily on the first delete request and reused for every later one.
     */
    public GreyConfirmDialog deleteDialog;
    /**
     * Select mode: it picks the title, shows navFront, makes list rows checkable, and is forwarded
     * to the search screen.
     */
    @Autowired
    public boolean isSelectBearing;
    /**
     * Used here only to forward to the search screen.
     */
    @Autowired
    public boolean isFront;
    /**
     * False until the first onResume; it separates the one-time library fetch from the page
     * reloads on later resumes.
     */
    public boolean hasLoaded;
    public final BearingGroupAdapter previewAdapter = new BearingGroupAdapter();
    public final BearingListAdapter bearingAdapter = new BearingListAdapter();


    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_bearing_library;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdBearingLibraryViewModel.class);
    }

    @Override
    public final void onPostSetup() {
        //标题栏高度 = 状态栏高度 + 50dp
        int statusBarHeight = YTDUIStatusBarHelper.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = ((BearingLibraryBinding) binding).topStatus.getLayoutParams();
        layoutParams.height = (statusBarHeight + (int) getResources().getDimension(R.dimen.dp_50));

        // Select mode uses the selection title, and browse mode uses the library page title.
        setTitleText(getString(isSelectBearing ? R.string.bearing_select_title : R.string.navigation_page_bearing));
        setTitleOkVisible(true);
        String clearText = getString(R.string.folder_item_clear);
        // titleOk is null-checked before each use.
        if (titleOk != null) {
            titleOk.setText(clearText);
        }
        int color = getColor(R.color.title_right_btn);
        if (titleOk != null) {
            titleOk.setTextColor(color);
        }

        ((BearingLibraryBinding) binding).navFront.setVisibility(isSelectBearing ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        //预览轴承
        ((BearingLibraryBinding) binding).rcvBearingPreview.setHasFixedSize(true);
        ((BearingLibraryBinding) binding).rcvBearingPreview.setLayoutManager(new LinearLayoutManager(this));
        ((BearingLibraryBinding) binding).rcvBearingPreview.setAdapter(previewAdapter);
        //点击事件
        previewAdapter.itemListener = new BearingLibraryItemCallback(this);

        //轴承列表
        swipeListener = new SwipeItemLayout.SwipeTouchListener(this);
        ((BearingLibraryBinding) binding).rcvBearingList.addOnItemTouchListener(swipeListener);
        ((BearingLibraryBinding) binding).rcvBearingList.setHasFixedSize(true);
        ((BearingLibraryBinding) binding).rcvBearingList.setLayoutManager(new LinearLayoutManager(this));
        ((BearingLibraryBinding) binding).rcvBearingList.setAdapter(bearingAdapter);
        // Lets rows be checked only in select mode, which is where onItemChecked and the navFront
        // confirm come into play.
        bearingAdapter.selectable = isSelectBearing;

        //itemView的监听
        bearingAdapter.itemListener = new BearingListAdapter.BearingItemListener() {
            @Override
            public final void onItemSelect(int position) {
                // The adapter position indexes straight into loadedBearings, so the adapter must
                // show that list in the same order. The tapped bearing becomes the selection
                // before its detail is loaded.
                YtdBearingModel bearingModel = (YtdBearingModel) ((YtdBearingLibraryViewModel) viewModel).loadedBearings.get(position);
                ((YtdBearingLibraryViewModel) viewModel).bearing = bearingModel;
                showLoading();
                ((YtdBearingLibraryViewModel) viewModel).loadBearingDetail(YtdBearingLibraryActivity.this,
                        new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2(5, YtdBearingLibraryActivity.this));
            }

            @Override
            public final void onItemDelete(int position) {
                showDeleteDialog(position);
            }

            @Override
            public final void onItemChecked(int position, boolean checked) {
                // Checking stores this row as the single selection, and unchecking clears it to
                // null, which makes navFront do nothing.
                YtdBearingModel bearingModel = (YtdBearingModel) ((YtdBearingLibraryViewModel) viewModel).loadedBearings.get(position);

                ((YtdBearingLibraryViewModel) viewModel).bearing = checked ? bearingModel : null;
            }
        };

        //刷新控件
        SmartRefreshLayout refreshLayout = ((BearingLibraryBinding) binding).smartRefreshLayout;
        refreshLayout.setOnRefreshListener(new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2(4, this));
        refreshLayout.setOnLoadMoreListener(new CallbackDispatcher(7, this));

        //添加轴承按钮监听
        ((BearingLibraryBinding) binding).btnAddBearing.setOnClickListener(new AddBearingClickListener());
        ((BearingLibraryBinding) binding).btnSearch.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        YtdBearingLibraryActivity.this,
                        new Pair<>(((BearingLibraryBinding) binding).btnSearch, "search_input"),
                        new Pair<>(((BearingLibraryBinding) binding).imgSearchIcon, "search_icon"));
                // RouteRequest is a shared instance, so setRoute must come before postcard is read
                // and before the extras are added.
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/bearing/searchBearing");
                Postcard postcard = request.postcard;
                // The shared-element transition is attached only when both the postcard and the
                // options exist; otherwise navigation goes ahead without the animation.
                if (postcard != null && options != null) {
                    postcard.withOptionsCompat(new android.support.v4.app.ActivityOptionsCompat(options));
                }
                // The search screen receives the same mode flags and the current library, so it
                // can act as this screen does.
                request.putBoolean("isSelectBearing", isSelectBearing);
                request.putBoolean("isFront", isFront);
                request.putObject(((YtdBearingLibraryViewModel) viewModel).bearingLib, "selectedBearingLib");
                request.navigate();
            }
        });

        //确定按钮监听
        ((BearingLibraryBinding) binding).navFront.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                // With nothing checked, confirming is a no-op and no loading indicator appears.
                if (((YtdBearingLibraryViewModel) viewModel).bearing == null) {
                    return;
                }
                showLoading();
                ((YtdBearingLibraryViewModel) viewModel).loadBearingDetail(YtdBearingLibraryActivity.this, new CallbackDispatcher(8, YtdBearingLibraryActivity.this));
            }
        });

        // The matching unregister is in onDestroy, guarded by isRegistered.
        EventBus.getDefault().register(this);

    }

    @Override
    public final void onFinishInit() {
        // Asks to delete every bearing (position -1); this does nothing when the list is empty.
        showDeleteDialog(-1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing here keeps the dialog from outliving the activity.
        if (dialog2 != null) {
            dialog2.dismiss();
            dialog2 = null;
        }
    }

    /**
     * MAIN thread mode lets the handler call showLoading and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        YTDLog.i(getClass().getName(), "eventbus 接受消息");
        // Only BearingParamHolder events are acted on; other BaseEvent types are just logged.
        if (event instanceof BearingParamHolder) {
            BearingParamHolder holder = (BearingParamHolder) event;
            showLoading();
            YtdBearingLibraryViewModel libraryViewModel = (YtdBearingLibraryViewModel) viewModel;
            // The selection is cleared before saving, so a stale checked bearing is not confirmed
            // after the list changes.
            libraryViewModel.bearing = null;
            libraryViewModel.saveBearing(this, holder.bearingParam, new ActionRouter(3, this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The first resume fetches the library list instead of a bearing page.
        if (!hasLoaded) {
            hasLoaded = true;
            //获取支持的轴承库列表
            YtdBearingLibraryViewModel libraryViewModel = (YtdBearingLibraryViewModel) viewModel;
            h_2 libsLoaded = new h_2(2, this);
            // BearingLibListCallback gets the view model and this source, so the request result
            // reaches the view model and the task finishes. The onSuccess step runs on the UI
            // thread only when that task succeeds, and continueWith runs after it either way.
            TaskCompletionSource completion = new TaskCompletionSource();
            HashMap params = new HashMap<>();
            HttpClient.getInstance().request(this, "portal/motorNoiseAnalyzer/service/design/queryBearingLibList", params,
                    new BearingLibListCallback(libraryViewModel, completion));
            ((Task) completion.getTask()).onSuccess(new BoolCallbackTask(libsLoaded, 1), Task.UI_THREAD_EXECUTOR)
                    .continueWith(new BoolListDispatcher(libsLoaded, 1));
        }else {
            //页面从[后台]切换到[前台]，触发该函数,判断轴承参数加载对话框是否为显示状态
            if (dialog2 != null && dialog2.isShowing()){
                return;
            }
            loadData(true);
        }
    }

    /**
     * 从第一页重新加载轴承列表
     *
     * @param showDialog   是否显示加载框
     */
    public final void loadData(boolean showDialog) {
        // A load with the dialog shows the loading indicator. A load without it, such as a
        // pull-to-refresh, clears the refresh layout's no-more-data state so that loading more
        // works again.
        if (showDialog) {
            showLoading();
        } else {
            ((BearingLibraryBinding) binding).smartRefreshLayout.resetNoMoreData();
        }

        ((BearingLibraryBinding) binding).llNoBearing.setVisibility(View.GONE);
        YtdBearingLibraryViewModel libraryViewModel = (YtdBearingLibraryViewModel) viewModel;
        BearingLibraryRefreshCallback callback = new BearingLibraryRefreshCallback(this, showDialog);
        // Paging restarts at page 1 with noMoreData cleared before the request. The callback gets
        // showDialog, so it can end the indicator that matches how the load started.
        libraryViewModel.pageNo = 1;
        libraryViewModel.noMoreData = false;
        libraryViewModel.loadBearingPage(this).onSuccess(new BoolResultDispatcher(2, callback), Task.UI_THREAD_EXECUTOR)
                .continueWith(new TabDispatcher(2, callback));
    }


    /**
     * 根据列表是否为空切换空页面与列表的显示
     *
     */
    public final void updateEmptyView() {

        // Either the empty view or the list is shown, never both.
        final boolean isEmptyList = YTDListUtils.isEmpty(((YtdBearingLibraryViewModel) viewModel).loadedBearings);
        boolean titleOkVisible = false;
        ((BearingLibraryBinding) binding).llNoBearing.setVisibility(isEmptyList ? View.VISIBLE : View.GONE);
        ((BearingLibraryBinding) binding).rcvBearingList.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        if (!isEmptyList) {
            YtdBearingLibraryViewModel libraryViewModel = (YtdBearingLibraryViewModel) viewModel;
            // The clear action in the title is offered only when there are bearings and the
            // current library is a custom one.
            if (libraryViewModel.isCustomLib(libraryViewModel.bearingLib)) {
                titleOkVisible = true;
            }
        }
        setTitleOkVisible(titleOkVisible);
    }

    /**
     * 显示"删除所有轴承 or 删除指定轴承"的对话框
     */
    public final void showDeleteDialog(int position) {
        // An empty list means there is nothing to delete, so no dialog is built.
        if (YTDListUtils.isEmpty(((YtdBearingLibraryViewModel) viewModel).loadedBearings)){
            return;
        }

        if (deleteDialog == null) {
            deleteDialog = new GreyConfirmDialog(this);
        }

        String msg;
        final YtdBearingModel bearing;

        // -1 means delete all. bearing stays null and the message is the general one.
        if (position == -1) {//删除所有轴承
            msg = getString(R.string.bearing_parameter_delete_all_hint);
            bearing=null;
        } else {//删除指定轴承
            // Any other position indexes loadedBearings, and the bearing's name is put into the
            // confirmation text.
            bearing = (YtdBearingModel) ((YtdBearingLibraryViewModel) viewModel).loadedBearings.get(position);
            msg = getString(R.string.bearing_parameter_delete_hint, bearing.getBearingName());
        }
        // BearingDeleteAction gets the bearing and position, so the confirm button knows whether
        // to delete one bearing or all of them.
        deleteDialog.showWithConfirm(msg, null,
                new BearingDeleteAction(this, bearing, position, 0));
    }

}
