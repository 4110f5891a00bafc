/*
 * Shows the customer service screen. It sizes the top divider to cover the status bar plus a 50dp
 * bar, sets the title, and observes the call, chat and feedback commands of YtdCustomerViewModel.
 */
package com.tellabex.emdoctor.ui.profile;

import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.ChangeDispatcher;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdCustomerViewModel;
import com.tellabex.tools.YTDUIStatusBarHelper;

import app.databinding.CustomerServiceBinding;
import ui.dialog.menu.BottomMenuDialog;

/**
 * 客户服务
 */
@Route(path = "/app/profile/customer")
public class YtdCustomerActivity extends YtdBaseActivity<CustomerServiceBinding, BaseViewModel> {

    public static final int DEFAULT_VALUE = 0;
    public static final int initMarker = 0;

    public BottomMenuDialog loadingDialog;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_customer;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onPostSetup() {
        // The divider height is the status bar height plus the dp_50 dimension in pixels,
        // truncated to int. For example, a 72 px status bar plus 50dp at density 3 (150 px) gives
        // 222 px.
        ViewGroup.LayoutParams params = ((CustomerServiceBinding) binding).divider.getLayoutParams();
        params.height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_50);
        setTitleResId(R.string.personal_my_service);
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdCustomerViewModel.class);
    }

    @Override
    public final void initData() {
        ((YtdCustomerViewModel) viewModel).callCommand.liveData
                .observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.e_2(27, this));

        ((YtdCustomerViewModel) viewModel).chatCommand.liveData.observe(this, new ChangeDispatcher(19, this));

        ((YtdCustomerViewModel) viewModel).feedbackCommand.statusData.observe(this, new g_2(24, this));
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
