/*
 * Throttled click handler that opens the member center page through the shared route request and
 * passes no extra values.
 */
package com.tellabex.emdoctor.ui.home;

import ui.input.ThrottledClickListener;

import app.router.RouteRequest;

public final class MemberCenterClick extends ThrottledClickListener {
    @Override
    public final void onThrottledClick() {
        RouteRequest helper = RouteRequest.InstanceHolder.INSTANCE;
        helper.setRoute("/app/profile/memberCenter");
        helper.navigate();
    }
}
