/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.approve.OnApprove (not served here).
 */
package com.paypal.checkout.approve;

public interface OnApprove {
    void onApprove(Approval approval);
}
