/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.createorder.CreateOrder (not served
 * here): gives the checkout the id of an order made on the merchant's server.
 */
package com.paypal.checkout.createorder;

public interface CreateOrder {
    void create(CreateOrderActions createOrderActions);
}
