/*
 * Handles the privacy dialog's agree button. When an agree callback is set, it stores the privacy
 * consent flag in preferences, routes to the tab bar page and finishes the splash activity held by
 * the callback. It then dismisses the dialog if it is still showing.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import app.router.RouteRequest;

import com.tellabex.emdoctor.ui.launch.SplashActivity;
import com.tellabex.tools.YTDPrefUtil;

/** 同意并继续按钮点击监听 */
public final class AgreeClickListener implements View.OnClickListener {

    public final PrivacyDialog owner;

    public AgreeClickListener(PrivacyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.agreeCallback != null) {
            // The callback is cast to a concrete type to reach the activity it holds, so a
            // callback of any other type throws ClassCastException here.
            Activity activity = (SplashActivity)
                    ((com.paypal.pyplcheckout.ui.feature.home.viewmodel.h_2) owner.agreeCallback).c;
            YTDPrefUtil.setValue("KEY_IS_AGREE_PRIVACY", true);
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/app/tabbar");
            request.navigateForObject();
            activity.finish();
        }

        if (owner.isShowing()) {
            owner.dismiss();
        }
    }
}
