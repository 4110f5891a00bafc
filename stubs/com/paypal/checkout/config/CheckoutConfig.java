/*
 * Stand-in for the PayPal Checkout SDK's com.paypal.checkout.config.CheckoutConfig (not served
 * here): the application, client id and environment a checkout runs with.
 */
package com.paypal.checkout.config;

import android.app.Application;

public class CheckoutConfig {
    public final Application application;
    public final String clientId;
    public final Environment environment;

    public CheckoutConfig(Application application, String clientId, Environment environment) {
        this.application = application;
        this.clientId = clientId;
        this.environment = environment;
    }
}
