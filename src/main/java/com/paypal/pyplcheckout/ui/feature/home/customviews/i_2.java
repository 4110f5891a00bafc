/*
 * Binds a ShippingView to the EventListener interface; an int stored at construction fixes which
 * static method on the view each incoming event type and result data are passed to.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class i_2 implements EventListener {
    public final int a;
    public final ShippingView b;

    public i_2(ShippingView shippingView, int i) {
        this.a = i;
        this.b = shippingView;
    }

    @Override // com.paypal.pyplcheckout.common.events.EventListener
    public final void onEvent(EventType eventType, ResultData resultData) {
        int i = this.a;
        ShippingView shippingView = this.b;
        // Value 0 calls e; any other value calls g.
        switch (i) {
            case 0:
                ShippingView.e(shippingView, eventType, resultData);
                return;
            default:
                ShippingView.g(shippingView, eventType, resultData);
                return;
        }
    }
}
