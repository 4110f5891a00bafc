/*
 * Shows the general settings screen: on setup it fills in the language label and the total cache
 * size, and in initData it attaches observers to the view model's back and refresh commands. The
 * two public dialog fields are not assigned in this class; onDestroy dismisses and clears
 * whichever of them is non-null.
 */
package com.tellabex.emdoctor.ui.profile;

import android.os.Environment;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdCommonViewModel;
import com.tellabex.tools.YTDLanguageManager;

import app.databinding.ProfileCommonBinding;
import app.ui.dialog.GreyConfirmDialog;
import ui.dialog.menu.BottomMenuDialog;
import app.ui.observers.ViewStateObserver;
import app.shell.FileHelper;

/**
 * 通用设置界面
 */

@Route(path = "/profile/setting/common")
public class YTDCommonActivity extends YtdBaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public GreyConfirmDialog loadingDialog;
    public BottomMenuDialog progressDialog;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_common_setting;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onPostSetup() {
        setTitleResId(R.string.personal_common_setting);
        String lang = YTDLanguageManager.getInstance().getLanguageValue();
        // Maps the stored language value: "zh" and "en" show fixed labels, and any other value
        // shows the follow-system string. The equals calls are made on the literals, so a null
        // value picks the follow-system label and does not throw.
        String langLabel = "zh".equals(lang) ? "简体中文" : ("en".equals(lang) ? "English" : getString(R.string.personal_common_follow_system));
        ((ProfileCommonBinding) binding).secondText.setText(langLabel);
        // Cache size is the internal cache directory plus the external cache directory, and the
        // external one counts only when external storage is mounted. For example, 3 MB internal
        // and 2 MB external give 5 MB before formatting. Any exception during sizing or formatting
        // sets the label to "0M".
        try {
            long size = FileHelper.getDirSize(this.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                size += FileHelper.getDirSize(this.getExternalCacheDir());
            }
            ((ProfileCommonBinding) binding).firstText.setText(FileHelper.formatFileSize(size));
        } catch (Exception ex) {
            ((ProfileCommonBinding) binding).firstText.setText("0M");
        }
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdCommonViewModel.class);
    }

    @Override
    public final void initData() {
        ((YtdCommonViewModel) viewModel).backCommand.liveData.observe(this, new ViewStateObserver(23, this));
        ((YtdCommonViewModel) viewModel).refreshCommand.liveData
                .observe(this, new com.paypal.android.platform.authsdk.stepup.analytics.a_2(20, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
