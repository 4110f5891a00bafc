/*
 * Opens the add-bearing screen when clicked: it takes the shared RouteRequest, sets the
 * "/user/bearing/addBearing" route, and navigates there.
 */
package com.tellabex.emdoctor.ui.bearing;

import ui.input.ThrottledClickListener;
import app.router.RouteRequest;

/**
 * 添加轴承的监听器
 */
public final class AddBearingClickListener extends ThrottledClickListener {
    @Override
    public final void onThrottledClick() {
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/user/bearing/addBearing");
        request.navigate();
    }
}
