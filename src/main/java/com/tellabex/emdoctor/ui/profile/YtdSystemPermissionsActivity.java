/*
 * Sets up a routed settings screen that shows a fixed layout and title and attaches one observer
 * to each of four commands exposed by its view model. The overrides supply the layout, title and
 * view model to the base activity. initData casts the shared viewModel field to the type that
 * createViewModel returns, so those two methods must stay in step.
 */
package com.tellabex.emdoctor.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdSystemPermissionsViewModel;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.ChangeDispatcher;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.h_2;

import profile.AppDetailsSettingsObserver;

/**
 * 系统权限
 */
@Route(path = "/profile/setting/systemPermissions")
public class YtdSystemPermissionsActivity extends YtdBaseActivity {

    public static final int DEFAULT_CODE = 0;
    public static final int INIT_MARKER = 0;
    public static final int initMarker = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_system_permissions;
    }

    @Override
    public final void onPostSetup() {
        setTitleResId(R.string.personal_system_permission);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes, so the observers added in initData stay bound to the view model
        // that survives.
        return new ViewModelProvider(this).get(YtdSystemPermissionsViewModel.class);
    }

    /**
     * Each row opens the system settings page where its permission is granted.
     */
    @Override
    public final void initData() {
        ((YtdSystemPermissionsViewModel) viewModel).storageCommand.liveData.observe(this, new ChangeDispatcher(20, this));
        ((YtdSystemPermissionsViewModel) viewModel).cameraCommand.liveData.observe(this, new g_2(25, this));
        ((YtdSystemPermissionsViewModel) viewModel).notificationCommand.liveData.observe(this, new h_2(16, this));
        ((YtdSystemPermissionsViewModel) viewModel).otherCommand.liveData.observe(this, new AppDetailsSettingsObserver(this));
    }

}
