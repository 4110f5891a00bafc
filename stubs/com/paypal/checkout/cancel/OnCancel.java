/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.cancel.OnCancel (not served here).
 */
package com.paypal.checkout.cancel;

public interface OnCancel {
    void onCancel();
}
