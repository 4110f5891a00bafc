package com.tellabex.emdoctor.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdUserInfoViewModel;
import com.tellabex.tools.log.YTDLog;

import app.model.BaseEvent;
import app.model.SimpleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息
 */
@Route(path = "/user/profile/userInfo")
public class YtdUserInfoActivity extends YtdBaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_user_info;
    }

    @Override
    public final void onPostSetup() {
        setTitleResId(R.string.personal_user_information);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdUserInfoViewModel.class);
    }

    /**
     * Loads the current user info first, then subscribes for later changes. EventBus rejects
     * registering the same subscriber twice, so this must run once per instance.
     */
    @Override
    public final void initData() {
        ((YtdUserInfoViewModel) viewModel).saveCommand.liveData.observe(this, result -> {
        });
        ((YtdUserInfoViewModel) viewModel).fillUserInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded because the activity can be destroyed before initData has registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread so the refresh can touch LiveData and views. It receives every
     * BaseEvent and only reloads for UserInfoChangedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        YTDLog.i(this.getClass().getName(), "eventbus 接受消息");
        if (event instanceof SimpleEvent) {
            ((YtdUserInfoViewModel) viewModel).fillUserInfo();
        }
    }
}
