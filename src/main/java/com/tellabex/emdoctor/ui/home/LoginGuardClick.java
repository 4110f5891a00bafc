/*
 * Callback that requires login before starting an analysis. A logged-out user is sent to the login
 * page with navigateForObject. A logged-in user goes through the activity's static benefit check
 * and start, called with the held activity and a null second argument.
 */
package com.tellabex.emdoctor.ui.home;

import com.tellabex.emdoctor.common.account.YTDAccountManager;

import app.callback.BeforeStopRecordingCallback;

import app.router.RouteRequest;

public final class LoginGuardClick extends BeforeStopRecordingCallback {
    public final YtdAnalyzeActivity host;

    public LoginGuardClick(YtdAnalyzeActivity host) {
        this.host = host;
    }

    @Override
    public final void onAction() {
        if (!YTDAccountManager.getInstance().isLogin()) {
            RouteRequest helper = RouteRequest.InstanceHolder.INSTANCE;
            helper.setRoute("/app/login");
            helper.navigateForObject();
        } else {
            YtdAnalyzeActivity.checkBenefitAndStart(host, null);
        }
    }
}
