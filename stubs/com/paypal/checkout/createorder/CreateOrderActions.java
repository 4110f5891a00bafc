/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.createorder.CreateOrderActions (not
 * served here).
 */
package com.paypal.checkout.createorder;

public interface CreateOrderActions {
    void set(String orderId);
}
