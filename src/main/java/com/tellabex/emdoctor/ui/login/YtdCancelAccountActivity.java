/*
 * Account cancellation screen. onPostSetup sizes the top background to the status bar plus a fixed
 * dimension and sets the title. initData attaches observers to the password, confirmCode and
 * reason live data of the view model. A loading dialog, when one is held, is dismissed and
 * released in onDestroy.
 */
package com.tellabex.emdoctor.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdCancelAccountViewModel;
import com.tellabex.tools.YTDUIStatusBarHelper;

import app.databinding.CancelAccountBindingBase;

import ui.login.callbacks.AgreementNavigator;

import app.ui.dialog.GreyConfirmDialog;

@Route(path = "/user/profile/cancelAccount")
public class YtdCancelAccountActivity extends YtdBaseActivity {
    public static int DEFAULT_FLAG;

    /**
     * May stay null; onDestroy dismisses it only when it is set.
     */
    public GreyConfirmDialog loadingDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_cancel_account;
    }

    @Override
    public final void onPostSetup() {
        // For example, a 63 px status bar plus dp_50 resolving to 131.25 px gives 63 + 131 = 194,
        // because the float dimension is truncated before the addition.
        int height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_50);
        ((CancelAccountBindingBase) binding).topBackground.getLayoutParams().height = height;

        setTitleText(getString(R.string.cancel_account));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdCancelAccountViewModel.class);
    }

    @Override
    public final void initData() {
        ((YtdCancelAccountViewModel) viewModel).password.liveData.observe(this, new g_2(20, this));

        ((YtdCancelAccountViewModel) viewModel).confirmCode.liveData.observe(this, new AgreementNavigator(0));

        ((YtdCancelAccountViewModel) viewModel).reason.liveData
                .observe(this, new com.paypal.android.platform.authsdk.otplogin.ui.error.b_2(22, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
