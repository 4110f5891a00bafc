/*
 * Wraps a PayPalExpandedCartDetails as an EventListener whose target is fixed at construction:
 * each onEvent call hands the view, the event type and the result data to one of two static
 * methods on that class.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class e_2 implements EventListener {
    public final int a;
    public final PayPalExpandedCartDetails b;

    public e_2(PayPalExpandedCartDetails payPalExpandedCartDetails, int i) {
        this.a = i;
        this.b = payPalExpandedCartDetails;
    }

    @Override // com.paypal.pyplcheckout.common.events.EventListener
    public final void onEvent(EventType eventType, ResultData resultData) {
        int i = this.a;
        PayPalExpandedCartDetails payPalExpandedCartDetails = this.b;
        // Selector 0 calls d; any other value, negatives included, calls k.
        switch (i) {
            case 0:
                PayPalExpandedCartDetails.d(payPalExpandedCartDetails, eventType, resultData);
                return;
            default:
                PayPalExpandedCartDetails.k(payPalExpandedCartDetails, eventType, resultData);
                return;
        }
    }
}
