/*
 * Shows the settings screen: the title, the app version text, and pushEnabled taken from the login
 * state. It then binds ten view-model commands, each to its own observer: clear cache, about us,
 * permissions, agreement, privacy, account, update, help, logout and exit.
 */
package com.tellabex.emdoctor.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdSettingViewModel;
import com.tellabex.tools.YTDUtils;

import analyzer.ResultObserver;
import callbacks.ActionObserver;
import ui.login.callbacks.AgreementNavigator;
import ui.login.callbacks.NavigationObserver;
import app.databinding.SettingsBindingBase;
import profile.ProfileMenuRouteObserver;
import profile.ProfileRouteObserver;
import app.motor.ui.RouteChangeObserver;

/**
 * 设置
 */
@Route(path = "/app/profile/setting")
public class YtdSettingActivity extends YtdBaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_app_setting;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onPostSetup() {
        setTitleText(getString(R.string.personal_setting));
        ((SettingsBindingBase) binding).titleText.setText(getString(R.string.personal_version, YTDUtils.getVersionCode(this)));
        ((YtdSettingViewModel) viewModel).pushEnabled.set(YTDAccountManager.getInstance().isLogin());
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdSettingViewModel.class);
    }

    @Override
    public final void initData() {
        ((YtdSettingViewModel) viewModel).clearCacheCommand.liveData.observe(this, new ProfileRouteObserver(2));
        ((YtdSettingViewModel) viewModel).aboutUsCommand.liveData.observe(this, new RouteChangeObserver(3));
        ((YtdSettingViewModel) viewModel).permissionCommand.liveData.observe(this, new ResultObserver(3));
        ((YtdSettingViewModel) viewModel).agreementCommand.liveData.observe(this, new ProfileMenuRouteObserver(1));
        ((YtdSettingViewModel) viewModel).privacyCommand.liveData.observe(this, new NavigationObserver(2));
        ((YtdSettingViewModel) viewModel).accountCommand.liveData.observe(this, new AgreementNavigator(3));
        ((YtdSettingViewModel) viewModel).updateCommand.liveData.observe(this, new ActionObserver(2));
        ((YtdSettingViewModel) viewModel).helpCommand.liveData.observe(this, new ProfileRouteObserver(3));
        ((YtdSettingViewModel) viewModel).logoutCommand.liveData.observe(this, new RouteChangeObserver(4));
        ((YtdSettingViewModel) viewModel).exitCommand.liveData.observe(this, new ResultObserver(4));
    }
}
