/*
 * Lets one ShippingView act as an EventListener, with the int given at construction choosing which
 * of two static methods on that view receives every event with its type and data.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class h_2 implements EventListener {
    public final int a;
    public final ShippingView b;

    public h_2(ShippingView shippingView, int i) {
        this.a = i;
        this.b = shippingView;
    }

    @Override // com.paypal.pyplcheckout.common.events.EventListener
    public final void onEvent(EventType eventType, ResultData resultData) {
        int i = this.a;
        ShippingView shippingView = this.b;
        // A selector of 0 goes to i, anything else to n.
        switch (i) {
            case 0:
                ShippingView.i(shippingView, eventType, resultData);
                return;
            default:
                ShippingView.n(shippingView, eventType, resultData);
                return;
        }
    }
}
