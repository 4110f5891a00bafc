/*
 * Drives the Mine tab. It pads its root below the status bar and binds the view model's user,
 * order, member, setting and benefit commands plus the help link. On every resume it shows a
 * loading fragment and refreshes data. The refresh sends one or two requests, each tracked as a
 * Bolts task. When all of them finish, the results go to BoolListDispatcher instances that wrap
 * one ProfileViewUpdater: first on the UI thread, then again in a continuation that runs whether
 * or not the tasks succeeded.
 */
package com.tellabex.emdoctor.ui.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.tellabex.customui.YTDLoading;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.viewmodel.profile.YtdMyViewModel;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import analyzer.ResultObserver;
import app.dispatch.BoolListDispatcher;
import app.dispatch.HasActivityCallback;
import app.dispatch.UserInfoCallback;
import callbacks.ActionObserver;
import bolts.TaskCompletionSource;
import app.databinding.BaseMineBinding;
import app.net.HttpClient;
import profile.ProfileMenuRouteObserver;
import profile.ProfileRouteObserver;
import profile.ProfileViewUpdater;
import app.motor.ui.RouteChangeObserver;
import bolts.Task;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页->我的
 */
public class YtdMineFragment extends YtdBaseFragment<BaseMineBinding, YtdMyViewModel> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        ((BaseMineBinding) binding).getRoot().setPadding(0, YTDUIStatusBarHelper.getStatusBarHeight(getActivity()), 0, 0);
    }

    @Override
    public final YtdMyViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdMyViewModel.class);
    }

    @Override
    public final void onViewReady() {
        // 绑定监听
        ((YtdMyViewModel) viewModel).userInfoCommand.liveData.observe(this, new ActionObserver(1));

        ((YtdMyViewModel) viewModel).orderCommand.liveData.observe(this, new ProfileRouteObserver(1));

        ((YtdMyViewModel) viewModel).memberCommand.liveData.observe(this, new RouteChangeObserver(2));

        ((YtdMyViewModel) viewModel).settingCommand.liveData.observe(this, new ResultObserver(2));

        ((YtdMyViewModel) viewModel).benefitCommand.liveData.observe(this, new ProfileMenuRouteObserver(0));

        ((BaseMineBinding) binding).helpLink.setOnClickListener(new HelpLinkClickListener());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 显示加载框
        if (loading == null) {
            YTDLoading newLoading = new YTDLoading();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFillScreen", false);
            newLoading.setArguments(bundle);
            loading = newLoading;
        }
        try {
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (!loading.isAdded()) {
                // showNow commits synchronously and cannot be used once state is saved. In that
                // case, or when the manager is destroyed, a plain transaction is committed with
                // commitAllowingStateLoss instead. Any exception is only logged, so the refresh
                // below still runs.
                if (!childFragmentManager.isStateSaved() && !childFragmentManager.isDestroyed()) {
                    loading.showNow(childFragmentManager, loading.lockTag);
                } else {
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.add(loading, loading.lockTag);
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            YTDLog.log(e);
        }

        // 刷新会员信息和活动标记
        Context context = getContext();
        ProfileViewUpdater updater = new ProfileViewUpdater(this);
        ArrayList<Task<Boolean>> list = new ArrayList<>();
        // The member request is added only for logged-in users. The task list is therefore
        // [member, flag] when logged in and [flag] otherwise, and the combined result holds one or
        // two booleans in that order.
        if (YTDAccountManager.getInstance().isLogin()) {
            TaskCompletionSource memberHolder = new TaskCompletionSource();
            HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/member/getMemberSettingInfo", null, new UserInfoCallback(memberHolder));
            list.add((Task) memberHolder.getTask());
        }
        TaskCompletionSource flagHolder = new TaskCompletionSource();
        HashMap map = com.paypal.checkout.paymentbutton.a_2.i("activityCode", "MOTOR_NOISE_ANALYZER_50_PERCENT_OFF");
        HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/goods/queryActivityFlag", map, new HasActivityCallback(flagHolder));
        list.add((Task) flagHolder.getTask());
        // whenAllResult faults if any task faults. onSuccess then skips its UI-thread step and
        // passes the fault on, while continueWith runs its dispatcher after completion either way.
        Task.whenAllResult(list)
                .onSuccess(new BoolListDispatcher(updater, 10), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolListDispatcher(updater, 12));
    }
}
