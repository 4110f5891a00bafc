/*
 * Shows the user's profile fields and opens the editor at /user/profile/updateUserInfo for the one
 * being changed. initView puts click handlers on the rows, and initData observes saveCommand, asks
 * the view model to fill the fields and registers with EventBus. A later SimpleEvent refills the
 * fields, so edits made in the editor show up here. updateUserInfo is the single path to the
 * editor and passes the field type and its current value as route extras.
 */
package com.tellabex.emdoctor.ui.profile;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdUserInfoViewModel;
import com.tellabex.tools.log.YTDLog;

import app.databinding.UserInfoBinding;
import app.model.BaseEvent;
import app.model.SimpleEvent;
import app.router.RouteRequest;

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

    /**
     * The rows of the real name, mail and company open the edit screen with their type and
     * current value; the position row does so through saveCommand.
     */
    @Override
    public final void initView() {
        // Handlers go on each text's parent view so the whole row responds, which assumes each
        // text sits directly inside its row; note that the postText row sends the company type and
        // value.
        UserInfoBinding userInfoBinding = (UserInfoBinding) binding;
        ((View) userInfoBinding.nameText.getParent()).setOnClickListener(v -> updateUserInfo("realName", ((YtdUserInfoViewModel) viewModel).realNameText.get()));
        ((View) userInfoBinding.emailText.getParent()).setOnClickListener(v -> updateUserInfo("mail", ((YtdUserInfoViewModel) viewModel).mailText.get()));
        ((View) userInfoBinding.postText.getParent()).setOnClickListener(v -> updateUserInfo("company", ((YtdUserInfoViewModel) viewModel).companyText.get()));
    }

    public final void updateUserInfo(String type, String value) {
        // The same INSTANCE object is reused, so the route and both extras are set again before
        // every navigate call.
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/user/profile/updateUserInfo");
        // These keys must match the names that YtdUserInfoUpdateActivity's generated injector
        // reads into its autowired fields.
        request.putString("updateUserInfoType", type);
        request.putString("infoValue", value);
        request.navigate();
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdUserInfoViewModel.class);
    }

    @Override
    public final void initData() {
        ((YtdUserInfoViewModel) viewModel).saveCommand.liveData.observe(this, result -> {
            // The position field is not opened by a row click; it reaches the editor only when
            // saveCommand emits, using the value held at that moment.
            updateUserInfo("position", ((YtdUserInfoViewModel) viewModel).positionText.get());
        });
        ((YtdUserInfoViewModel) viewModel).fillUserInfo();
        // Registration follows the first fillUserInfo; onDestroy checks isRegistered first, so
        // register and unregister stay paired even if initData never ran.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        YTDLog.i(this.getClass().getName(), "eventbus 接受消息");
        // Every BaseEvent is logged, but only a SimpleEvent reloads the fields.
        if (event instanceof SimpleEvent) {
            ((YtdUserInfoViewModel) viewModel).fillUserInfo();
        }
    }
}
