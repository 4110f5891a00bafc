/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.error.OnError (not served here).
 */
package com.paypal.checkout.error;

public interface OnError {
    void onError(ErrorInfo errorInfo);
}
