/*
 * Launch screen that either shows a PrivacyDialog or fills the advert page view from cached JSON,
 * depending on a stored agreement flag, but only when it is the task root. The dialog's three
 * callbacks are all set before show() is called. The lifecycle overrides keep the advert view in
 * step with the activity: pause and resume toggle its tick flag and any Jzvd video, and destroy
 * dismisses the dialog and releases videos.
 */
package com.tellabex.emdoctor.ui.launch;

import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.h_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.YtdAdvertModel;
import com.tellabex.emdoctor.view.YtdAdvertPageView;
import com.tellabex.emdoctor.viewmodel.SplashViewModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.log.YTDLog;

import app.databinding.AdvertPageBindingBase;

import app.listener.MultiListener;

import app.callback.CallbackDispatcher;

import app.ui.dialog.PrivacyDialog;

@Route(path = "/app/splash")
public class SplashActivity extends YtdBaseActivity {

    /**
     * Stays null when the agreement flag is already set; otherwise it holds the dialog from
     * initData until onDestroy clears it.
     */
    public PrivacyDialog privacyDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(SplashViewModel.class);
    }

    @Override
    public final void initData() {
        // 非任务栈根时直接关闭
        if (!isTaskRoot()) {
            // When another activity already roots this task, finishing and returning here skips
            // both the dialog and the advert setup.
            finish();
            return;
        }

        // 读取缓存，决定显示协议弹窗还是广告页
        if (!YTDPrefUtil.getBoolean("KEY_IS_AGREE_PRIVACY")) {

            privacyDialog = new PrivacyDialog(this);
            privacyDialog.disagreeCallback = new MultiListener(11, this);
            privacyDialog.agreeCallback = new h_2(8, this);
            privacyDialog.policyCallback = new PrivacyDialogListener();
            privacyDialog.show();
        } else {

            // The JSON cached under KEY_ADVERT_DATA becomes the model, and the listener is
            // attached before the model is handed to the view.
            YtdAdvertModel model = YTDJsonUtils.strToModel(YTDPrefUtil.getString("KEY_ADVERT_DATA"), YtdAdvertModel.class);
            ((AdvertPageBindingBase) binding).advertView.setOnAdvertListener(new CallbackDispatcher(11, this));
            ((AdvertPageBindingBase) binding).advertView.setAdvertModel(model);
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        // This cast runs on every destroy, so the advert view must be in the layout even when the
        // dialog path was taken.
        if (((AdvertPageBindingBase) binding).advertView.isVideo) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        YtdAdvertPageView advertView = ((AdvertPageBindingBase) binding).advertView;
        if (advertView.isVideo) {
            Jzvd.goOnPlayOnPause();
        }

        // The flag is set for image and video adverts alike, matching the timer pause logged
        // below.
        advertView.tickPaused = true;
        YTDLog.d("YtdAdvertPageView", "YTDTimer pause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        YtdAdvertPageView advertView = ((AdvertPageBindingBase) binding).advertView;
        if (advertView.isVideo) {
            Jzvd.goOnPlayOnResume();
        }

        // Cleared on every resume, including the first one after initData, so the advert view
        // starts unpaused.
        advertView.tickPaused = false;
        YTDLog.d("YtdAdvertPageView", "YTDTimer resume");
    }
}
