/*
 * Lists saved motor models with swipe delete, search, add and clear actions. initData attaches the
 * adapter, whose callbacks read models by position from the MotorModelRepository singleton list.
 * It then starts the first query and registers with EventBus. onMessageEvent re-queries when a
 * MotorParamHolder with motorIndex 3 arrives. Single and delete-all prompts share one
 * GreyConfirmDialog through confirmDelete, where index -1 means all. onDestroy dismisses every
 * dialog and unregisters.
 */
package com.tellabex.emdoctor.ui.motormodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.h_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;
import com.tellabex.emdoctor.view.SwipeItemLayout;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdMotorModelViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import app.motormodel.ui.ModelDeleteCallback;
import app.databinding.MotorModelListBinding;
import app.ui.dialog.GreyConfirmDialog;
import app.callback.CallbackDispatcher;
import app.model.BaseEvent;
import app.model.MotorParamHolder;
import ui.input.ThrottledClickListener;

import java.util.HashMap;

import app.motor.ui.MotorParameterDialog;
import app.net.HttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.motormodel.MotorModelRepository;
import app.motormodel.ResultForwarder;
import app.router.RouteRequest;
import bolts.TaskCompletionSource;
import bolts.Task;

/**
 * 诊断/型号说明
 */
@Route(path = "/user/diagnose/motorModel")
public class YtdMotorModelActivity extends YtdBaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final MotorModelAdapter adapter = new MotorModelAdapter();

    /**
     * Created lazily by confirmDelete, then reused for both single and delete-all prompts.
     */
    public GreyConfirmDialog dialog6;
    public MotorParameterDialog deleteDialog;
    public GreyConfirmDialog loadingDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_motor_model;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdMotorModelViewModel.class);
    }

    /**
     * The divider height is the status bar height plus dp_50 in pixels, truncated. For example, a
     * 63 px bar with dp_50 at density 2.625 gives 63 + 131 = 194.
     */
    @Override
    public final void onPostSetup() {
        // 高度为状态栏高度加 50dp
        ((MotorModelListBinding) binding).divider.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int)getResources().getDimension(R.dimen.dp_50);

        // The title's right button becomes a "clear" action. titleOk may be null, so each use
        // is guarded.
        setTitleText(getString(R.string.navigation_page_product));
        setTitleOkVisible(true);
        String clearText = getString(R.string.folder_item_clear);
        if (titleOk != null) {
            titleOk.setText(clearText);
        }
        int color = getColor(R.color.title_right_btn);
        if (titleOk != null) {
            titleOk.setTextColor(color);
        }
    }

    /**
     * The adapter and its listener are in place before queryMotorModels starts loading. EventBus
     * registration comes last, and onDestroy checks isRegistered before undoing it.
     */
    @Override
    public final void initData() {
        ((MotorModelListBinding) binding).recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this)); // 用于滑动事件拦截
        ((MotorModelListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((MotorModelListBinding) binding).recyclerView.setHasFixedSize(true);
        ((MotorModelListBinding) binding).recyclerView.setAdapter(adapter);
        // The delete button asks to confirm deleting that single position.
        adapter.listener = new MotorModelAdapter.OnModelActionListener() {
            @Override
            public final void onItemDelete(int position) {
                confirmDelete(position);
            }

            @Override
            public final void onItemClick(int position) {
                // position indexes the repository list directly, so the adapter must show the same
                // items in the same order. showLoading runs before the fetch starts.
                YtdMotorModel model = (YtdMotorModel) MotorModelRepository.SingletonHolder.instance.motorModels.get(position);
                String motorModel = model.getMotorModel();
                showLoading();
                ((YtdMotorModelViewModel)viewModel).fetchMotorInfo(YtdMotorModelActivity.this, motorModel, new h_2(11, YtdMotorModelActivity.this));
            }

            @Override
            public final void onModelSelected(int position) {
                // Same fetch as onItemClick, but with a different callback.
                YtdMotorModel model = (YtdMotorModel) MotorModelRepository.SingletonHolder.instance.motorModels.get(position);
                String motorModel = model.getMotorModel();
                showLoading();
                ((YtdMotorModelViewModel)viewModel).fetchMotorInfo(YtdMotorModelActivity.this, motorModel, new CallbackDispatcher(14, YtdMotorModelActivity.this));
            }
        };

        // 搜索
        ((MotorModelListBinding) binding).subtitleText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                MotorModelListBinding listBinding = (MotorModelListBinding) binding;
                TextView subtitle = listBinding.subtitleText;
                Pair<View, String> p = new Pair<>(subtitle, "search_input");
                ImageView search = listBinding.iconImage;
                Pair<View, String> p2 = new Pair<>(search, "search_icon");
                // The subtitle and search icon are paired with the transition names search_input
                // and search_icon for a shared-element animation into the search screen.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(YtdMotorModelActivity.this, p, p2);
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/diagnose/searchModel");
                Postcard postcard = request.postcard;
                // Options are attached only when a postcard exists. The AndroidX options are
                // wrapped in the support-library type this postcard method takes.
                if (postcard != null && options != null) {
                    postcard.withOptionsCompat(new android.support.v4.app.ActivityOptionsCompat(options));
                }
                // The current repository list travels to the search screen under savedModels.
                request.putObject(MotorModelRepository.SingletonHolder.instance.motorModels, "savedModels");
                request.navigate();
            }
        });

        // 添加机型
        ((MotorModelListBinding) binding).titleText.setOnClickListener(new AddParameterClickListener());

        // 初始化数据
        ((YtdMotorModelViewModel)viewModel).queryMotorModels(this, new CallbackDispatcher(13, this));
        // 注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onFinishInit() {
        // An empty list has nothing to clear. Otherwise -1 asks to confirm deleting every model.
        if (YTDListUtils.isEmpty(MotorModelRepository.SingletonHolder.instance.motorModels)) {
            return;
        }
        confirmDelete(-1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed and nulled so its window does not outlive the activity.
        if (dialog6 != null) {
            dialog6.dismiss();
            dialog6 = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The guard limits unregister to a subscriber that actually registered in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so it can call the view model directly. Only a MotorParamHolder
     * with motorIndex 3 triggers a re-query, and other events are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent msg) {
        YTDLog.i(getClass().getName(), "eventbus 接受消息");
        if (msg instanceof MotorParamHolder) {
            MotorParamHolder holder = (MotorParamHolder) msg;
            if (holder.motorIndex == 3) {
                // 刷新当前数据
                ((YtdMotorModelViewModel)viewModel).queryMotorModels(this, new h_2(10, this));
            }
        }
    }

    /**
     * Shows loading, then posts the deduction with benefitCode noice_analyzer and costValue 1.
     * ResultForwarder receives the TaskCompletionSource whose task the continuations wait on.
     */
    public final void deductBenefit() {
        showLoading();
        app.listener.CallbackDispatcher callback = new app.listener.CallbackDispatcher(18, this);
        TaskCompletionSource holder = new TaskCompletionSource();
        HashMap map = com.paypal.checkout.paymentbutton.a_2.i("benefitCode", "noice_analyzer");
        map.put("costValue", 1);
        // onSuccess runs on the UI thread, and continueWith runs after it whether or not the task
        // succeeded. Both wrap the same callback, with 10 and 9 respectively.
        HttpClient.getInstance().post(this, "portal/motorNoiseAnalyzer/service/member/deductUserBenefit", map, new ResultForwarder(holder));
        ((Task) holder.getTask()).onSuccess(new bearing.callback.CallbackDispatcher(callback, 10), Task.UI_THREAD_EXECUTOR).continueWith(new bearing.callback.CallbackDispatcher(callback, 9));
    }

    /**
     * An empty list sets loading true and hides the title button. For example, zero models gives
     * loading true and the button hidden, while three models give loading false and the button
     * shown.
     */
    public final void updateEmptyState() {
        boolean empty = YTDListUtils.isEmpty(MotorModelRepository.SingletonHolder.instance.motorModels);
        ((YtdMotorModelViewModel)viewModel).loading.set(empty);
        setTitleOkVisible(!empty);
    }

    /**
     * index -1 picks the delete-all hint and any other value picks the single-delete hint.
     * ModelDeleteCallback receives the same index to act on.
     */
    public final void confirmDelete(int index) {
        if (dialog6 == null) {
            dialog6 = new GreyConfirmDialog(this);
        }
        String text = getString(index == -1 ? R.string.motor_parameter_delete_all_hint : R.string.motor_parameter_delete_hint);
        dialog6.showWithConfirm(text, null, new ModelDeleteCallback(this, index));
    }
}
