/*
 * Confirmation screen shown after account cancellation: it sizes its top background, sets the
 * title, and turns both closing and back into a logout call. closeActivity delegates to
 * interceptBackPress, which resolves the /app/loginOut route to a LogoutService and passes it
 * safe=false.
 */
package com.tellabex.emdoctor.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdCancelAccountSuccessViewModel;
import com.tellabex.tools.YTDUIStatusBarHelper;

import app.databinding.SingleViewBinding;

import java.util.HashMap;

import app.router.RouteRequest;
import app.router.LogoutService;

@Route(path = "/user/profile/cancelAccountSuccess")
public class YtdCancelAccountSuccessActivity extends YtdBaseActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_cancel_account_success;
    }

    @Override
    public final void onPostSetup() {
        // The height is the status bar height plus the truncated dp_50 dimension, computed the
        // same way as on the cancel screen.
        int height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_50);
        ((SingleViewBinding) binding).vTopBg.getLayoutParams().height = height;
        setTitleText(getString(R.string.cancel_account));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdCancelAccountSuccessViewModel.class);
    }

    @Override
    public final void closeActivity() {
        interceptBackPress();
    }

    @Override
    public final boolean interceptBackPress() {

        // safe is stored as a Boolean false, and the cast below throws if the route yields
        // anything other than a LogoutService.
        HashMap<String, Object> params = new HashMap<>();
        params.put("safe", false);
        RouteRequest router = RouteRequest.InstanceHolder.INSTANCE;
        router.setRoute("/app/loginOut");
        ((LogoutService) router.navigateForObject()).handle(params);

        // true is returned in every case once the logout call has been made.
        return true;
    }
}
