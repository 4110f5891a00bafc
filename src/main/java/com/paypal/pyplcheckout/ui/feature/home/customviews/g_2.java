/*
 * Turns one ShippingView into an EventListener whose handler is chosen by an int fixed at
 * construction, so the same class can serve two handlers on one view. Each event is forwarded with
 * the view, event type and result data.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class g_2 implements EventListener {
    public final int a;
    public final ShippingView b;

    public g_2(ShippingView shippingView, int i) {
        this.a = i;
        this.b = shippingView;
    }

    @Override // com.paypal.pyplcheckout.common.events.EventListener
    public final void onEvent(EventType eventType, ResultData resultData) {
        int i = this.a;
        ShippingView shippingView = this.b;
        // 0 selects r; all other values select p.
        switch (i) {
            case 0:
                ShippingView.r(shippingView, eventType, resultData);
                return;
            default:
                ShippingView.p(shippingView, eventType, resultData);
                return;
        }
    }
}
