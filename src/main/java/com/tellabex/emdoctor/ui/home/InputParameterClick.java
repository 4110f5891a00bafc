/*
 * Throttled click handler that sends the user to the motor-parameter input page through the shared
 * route request, passing the value 4 under the name paramDest.
 */
package com.tellabex.emdoctor.ui.home;

import ui.input.ThrottledClickListener;

import app.router.RouteRequest;

public final class InputParameterClick extends ThrottledClickListener {
    @Override
    public final void onThrottledClick() {
        RouteRequest helper = RouteRequest.InstanceHolder.INSTANCE;
        helper.setRoute("/user/diagnose/inputMotorParameter");
        helper.putInt(4, "paramDest");
        helper.navigate();
    }
}
