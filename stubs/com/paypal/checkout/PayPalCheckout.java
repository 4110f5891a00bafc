/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.PayPalCheckout (not served here), as
 * pay.gateway.PayLauncher calls it. The real SDK opens PayPal's checkout for the order id; this
 * build has no PayPal, so a started checkout ends with onError (the order stays to be paid) and
 * never with onApprove.
 */
package com.paypal.checkout;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.ErrorInfo;
import com.paypal.checkout.error.OnError;

public final class PayPalCheckout {
    public static CheckoutConfig config;
    public static OnApprove onApprove;
    public static OnCancel onCancel;
    public static OnError onError;

    private PayPalCheckout() {
    }

    public static void setConfig(CheckoutConfig checkoutConfig) {
        config = checkoutConfig;
    }

    /**
     * The shipping-change callback is dropped and never called, whereas the real SDK calls it when
     * the buyer changes the shipping details.
     */
    public static void registerCallbacks(OnApprove approve, Object onShippingChange, OnCancel cancel, OnError error) {
        onApprove = approve;
        onCancel = cancel;
        onError = error;
    }

    public static void startCheckout(CreateOrder createOrder) {
        final String[] orderId = new String[1];
        createOrder.create(new CreateOrderActions() {
            @Override
            public void set(String id) {
                orderId[0] = id;
            }
        });
        if (onError != null) {
            onError.onError(new ErrorInfo("PayPal is not reachable from this build", orderId[0]));
        }
    }
}
