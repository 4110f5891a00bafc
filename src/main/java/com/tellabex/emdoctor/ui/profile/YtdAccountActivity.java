/*
 * Shows the account and security screen. It copies the logged-in user's contact into the view
 * model's accountName and hands the logout and delete-account commands to route observers.
 */
package com.tellabex.emdoctor.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdAccountViewModel;
import com.tellabex.tools.YTDLanguageManager;

import profile.ProfileRouteObserver;
import app.motor.ui.RouteChangeObserver;

/**
 * 账户与安全
 */
@Route(path = "/user/profile/account")
public class YtdAccountActivity extends YtdBaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_account;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onPostSetup() {
        setTitleResId(R.string.personal_account_security);
        //获取账户信息：中文环境显示手机号，否则显示邮箱
        YtdAccountViewModel accountViewModel = (YtdAccountViewModel) this.viewModel;
        // If there is no account model or no user info, accountName is not set here and keeps
        // whatever value the view model already holds.
        YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
        if (accountModel != null) {
            YTDUserInfoModel userInfo = accountModel.getUserInfo();
            if (userInfo != null) {
                String account = YTDLanguageManager.getInstance().isChinese() ? userInfo.getPhone() : userInfo.getMail();
                accountViewModel.accountName.set(account);
            }
        }
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdAccountViewModel.class);
    }

    @Override
    public final void initData() {
        ((YtdAccountViewModel) viewModel).logoutCommand.liveData.observe(this, new ProfileRouteObserver(0));
        ((YtdAccountViewModel) viewModel).deleteAccountCommand.liveData.observe(this, new RouteChangeObserver(1));
    }
}
