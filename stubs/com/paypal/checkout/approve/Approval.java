/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.approve.Approval (not served here):
 * the approved order's id.
 */
package com.paypal.checkout.approve;

public class Approval {
    public final String orderId;

    public Approval(String orderId) {
        this.orderId = orderId;
    }
}
