/*
 * Adapts one PayPalCryptoCurrencyConversionView to the EventListener interface, so a single class
 * can stand in for two different listeners on that view. The int given at construction decides
 * which of the view's two static methods receives each event, along with the view itself.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public final class d_2 implements EventListener {
    public final int a;
    public final PayPalCryptoCurrencyConversionView b;

    public d_2(PayPalCryptoCurrencyConversionView payPalCryptoCurrencyConversionView, int i) {
        this.a = i;
        this.b = payPalCryptoCurrencyConversionView;
    }

    @Override // com.paypal.pyplcheckout.common.events.EventListener
    public final void onEvent(EventType eventType, ResultData resultData) {
        int i = this.a;
        PayPalCryptoCurrencyConversionView payPalCryptoCurrencyConversionView = this.b;
        // A selector of 0 routes to g; every other value routes to f.
        switch (i) {
            case 0:
                PayPalCryptoCurrencyConversionView.g(payPalCryptoCurrencyConversionView, eventType, resultData);
                return;
            default:
                PayPalCryptoCurrencyConversionView.f(payPalCryptoCurrencyConversionView, eventType, resultData);
                return;
        }
    }
}
