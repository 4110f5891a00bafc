package com.tellabex.emdoctor.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdSystemPermissionsViewModel;

import databinding.ActivityYtdSystemPermissionsBinding;

/**
 * 系统权限
 */
@Route(path = "/profile/setting/systemPermissions")
public class YtdSystemPermissionsActivity extends YtdBaseActivity {

    /**
     * Each permission flag arrives as LiveData and is bound to its row in the layout.
     */
    public static final int DEFAULT_CODE = 0;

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
        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        return new ViewModelProvider(this).get(YtdSystemPermissionsViewModel.class);
    }

    /**
     * Observers follow the activity lifecycle: values are pushed only while the screen is started
     * and are removed on destroy, so no manual unsubscribe is needed.
     */
    @Override
    public final void initData() {
        ((YtdSystemPermissionsViewModel) viewModel).cameraCommand.liveData.observe(this, isOpen ->
                ((ActivityYtdSystemPermissionsBinding) binding).setCamera(isOpen));

        ((YtdSystemPermissionsViewModel) viewModel).microphoneCommand.liveData.observe(this, isOpen ->
                ((ActivityYtdSystemPermissionsBinding) binding).setMicrophone(isOpen));
        ((YtdSystemPermissionsViewModel) viewModel).locationCommand.liveData.observe(this, isOpen ->
                ((ActivityYtdSystemPermissionsBinding) binding).setLocation(isOpen));
        ((YtdSystemPermissionsViewModel) viewModel).storageCommand.liveData.observe(this, isOpen ->
                ((ActivityYtdSystemPermissionsBinding) binding).setStorage(isOpen));
    }

}
