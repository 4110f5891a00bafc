/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.config.Environment (not served here).
 */
package com.paypal.checkout.config;

public enum Environment {
    LIVE, SANDBOX
}
