/*
 * Throttled click that routes to the motor-parameter input screen with paramDest 3, the same value
 * YtdMotorModelActivity compares motorIndex against before refreshing its list.
 */
package com.tellabex.emdoctor.ui.motormodel;

import ui.input.ThrottledClickListener;
import app.router.RouteRequest;

// 添加机型
public final class AddParameterClickListener extends ThrottledClickListener {
    @Override
    public final void onThrottledClick() {
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/user/diagnose/inputMotorParameter");
        request.putInt(3, "paramDest");
        request.navigate();
    }
}
