/*
 * Main tab screen: a two-page, non-swipeable pager holds the navigation and mine fragments and is
 * switched through the tab bar listener. initData also registers for EventBus and starts a batch
 * of HTTP requests and background work. Each piece of work is tied to a TaskCompletionSource, and
 * the batch waits on all of them before handing the outcome to continuations. Events that arrive
 * while the screen is registered refresh the navigation fragment's tag state, and onDestroy
 * unregisters. Back on the last stacked activity sends the user to the home screen instead of
 * closing.
 */
package com.tellabex.emdoctor.ui.launch;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.ui.home.YtdNavigationFragment;
import com.tellabex.emdoctor.ui.profile.YtdMineFragment;
import com.tellabex.emdoctor.viewmodel.YtdTabbarViewModel;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.log.YTDLog;

import app.dispatch.AdvertCallback;
import app.dispatch.UploadDeviceIdCallback;
import app.dispatch.TabDispatcher;
import app.dispatch.BoolResultDispatcher;
import callback.VersionUpdateCallback;

import app.databinding.TabbarViewPagerBinding;

import app.listener.ActionRouter;
import app.listener.MultiEventListener;
import app.listener.CallbackDispatcher;

import app.model.BaseEvent;
import app.model.EmptyEvent;
import app.model.PlainEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.shell.ActivityStack;
import app.shell.AppConfig;

import bolts.TaskCompletionSource;

import app.net.HttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bolts.Task;

import task.TaskAction;

import ui.input.FragmentListAdapter;

@Route(path = "/app/tabbar")
public class YtdTabbarActivity extends YtdBaseActivity {
    /** 默认启动 Tab 索引 */
    private static final int DEFAULT_TAB_INDEX = 0;
    /** Read by the dispatch classes (app/listener) before they act on this screen. */
    public static final int INITIAL_TAB_INDEX = DEFAULT_TAB_INDEX;
    public static final int INIT_MARKER = DEFAULT_TAB_INDEX;

    /**
     * These same instances go into the pager list and later receive navigationHelper and
     * refreshTagState calls.
     */
    public final YtdNavigationFragment navigationFragment = new YtdNavigationFragment();
    public final YtdMineFragment mineFragment = new YtdMineFragment();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_tabbar;
    }

    @Override
    public final void onPostSetup() {

    }

    @Override
    public final void initView() {

    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdTabbarViewModel.class);
    }

    @Override
    public final void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(navigationFragment);
        fragments.add(mineFragment);

        // The list order fixes page positions, with index 0 for navigationFragment and index 1 for
        // mineFragment. Swiping is turned off, so tabs change only through the tab bar listener,
        // and the offscreen limit is size minus one, here 1.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        ((TabbarViewPagerBinding) binding).viewPager.setAdapter(adapter);
        ((TabbarViewPagerBinding) binding).viewPager.setCanSwipe(false);
        ((TabbarViewPagerBinding) binding).viewPager.setCurrentItem(DEFAULT_TAB_INDEX);
        ((TabbarViewPagerBinding) binding).viewPager.setOffscreenPageLimit(fragments.size() - 1);
        ((TabbarViewPagerBinding) binding).tabbar.setSelectedListener(new CallbackDispatcher(15, this));

        EventBus.getDefault().register(this);

        YtdTabbarViewModel tabbarViewModel = (YtdTabbarViewModel) viewModel;
        // One MultiEventListener instance serves both continuations attached after the requests.
        MultiEventListener resultAction = new MultiEventListener(10, this);

        // 版本检查、广告、设备上报等请求任务
        ArrayList tasks = new ArrayList<>();
        // Each request completes its own source from its callback, and only the source's task
        // joins the list, so a callback that never sets a result leaves the combined wait pending.
        TaskCompletionSource versionSource = new TaskCompletionSource();
        HttpClient.getInstance().request(this, "portal/motorNoiseAnalyzer/service/member/appVersionUpdate", null,
                new VersionUpdateCallback(tabbarViewModel, versionSource));
        tasks.add((Task) versionSource.getTask());

        TaskCompletionSource advertSource = new TaskCompletionSource();
        HashMap map = com.paypal.checkout.paymentbutton.a_2.i("adType", "APP_INDEX");
        // Taken just before the advert request, so the callback receives the time the request was
        // issued.
        long currentTimeMillis = System.currentTimeMillis();
        HttpClient.getInstance().request(this, "portal/motorNoiseAnalyzer/service/nonbusiness/queryAppAdByAdType", map,
                new AdvertCallback(this, currentTimeMillis, advertSource));
        tasks.add((Task) advertSource.getTask());

        // The list holds two to four tasks: with KEY_UPLOAD_DEVICE_ID true and retryLimit equal to
        // 3, only the version and advert tasks remain.
        if (!YTDPrefUtil.getBoolean("KEY_UPLOAD_DEVICE_ID")) {
            TaskCompletionSource deviceIdSource = new TaskCompletionSource();
            HttpClient.getInstance().request(this, "portal/motorNoiseAnalyzer/service/member/saveMnaInstallNum", null,
                    new UploadDeviceIdCallback(deviceIdSource));
            tasks.add((Task) deviceIdSource.getTask());
        }

        if (AppConfig.ConfigSingletonHolder.INSTANCE.retryLimit != 3) {
            TaskCompletionSource extraSource = new TaskCompletionSource();
            // callInBackground runs TaskAction off the main thread, and the batch waits on
            // extraSource rather than on the returned task.
            Task.callInBackground(new TaskAction(1, extraSource));
            tasks.add((Task) extraSource.getTask());
        }

        // whenAllResult completes after every listed task. onSuccess runs on the UI thread only if
        // none failed or was cancelled, while continueWith runs afterwards in either case, so the
        // TabDispatcher step also sees failures.
        Task.whenAllResult(tasks).onSuccess(new BoolResultDispatcher(1, resultAction), Task.UI_THREAD_EXECUTOR).continueWith(new TabDispatcher(1, resultAction));

        navigationFragment.navigationHelper = new ActionRouter(7, this);
    }

    @Override
    public final void onBackPressed() {

        // With one or no tracked activities, a HOME intent moves the app to the background instead
        // of finishing the last screen.
        if (ActivityStack.getInstance().activities.size() <= 1) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an instance that never reached the register
        // call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the fragment can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        YTDLog.i(getClass().getSimpleName(), "eventbus 接受消息");
        // PlainEvent turns the tag state on and, after a 200 ms delay, runs TabDispatcher(15,
        // this) on the UI thread. EmptyEvent turns it off, and any other BaseEvent is only logged.
        if (event instanceof PlainEvent) {
            navigationFragment.refreshTagState(true);
            Task.delay(200L).continueWith(new TabDispatcher(15, this), Task.UI_THREAD_EXECUTOR);
        } else if (event instanceof EmptyEvent) {
            navigationFragment.refreshTagState(false);
        }
    }


}
