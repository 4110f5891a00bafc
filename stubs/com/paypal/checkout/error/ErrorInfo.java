/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.error.ErrorInfo (not served here):
 * why a checkout failed, and for which order.
 */
package com.paypal.checkout.error;

public class ErrorInfo {
    public final String reason;
    public final String orderId;

    public ErrorInfo(String reason, String orderId) {
        this.reason = reason;
        this.orderId = orderId;
    }
}
