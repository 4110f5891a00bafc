/*
 * Shows the app permissions screen: it sets the title, then reads a raw text file chosen by
 * whether the app language is Chinese, and puts that text into the title bar binding's tvTitle
 * view.
 */
package com.tellabex.emdoctor.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.TellaBexPermissionsViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUtils;

import app.databinding.BaseTitleBarBinding;

/**
 * 应用权限
 */
@Route(path = "/profile/setting/appPermissions")
public class TellaBexPermissionsActivity extends YtdBaseActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_app_permissions;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onPostSetup() {
        setTitleResId(R.string.personal_application_permission);

        // The Chinese file is the default; any language that is not Chinese switches to the _en
        // variant.
        int resId = R.raw.ytd_apppermissions;
        if (!YTDLanguageManager.getInstance().isChinese()) {
            resId = R.raw.ytd_apppermissions_en;
        }
        String text = YTDUtils.getTextFileContent(getResources().openRawResource(resId));
        ((BaseTitleBarBinding) binding).tvTitle.setText(text);
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProvider scopes the view model to this activity, so the same call returns the
        // existing instance after a configuration change.
        return new ViewModelProvider(this).get(TellaBexPermissionsViewModel.class);
    }
}
