/*
 * Stand-in for com.paypal.openid.ClientAuthentication, the PayPal auth SDK's copy of AppAuth's
 * ClientAuthentication (the PayPal SDK is not served): the request parameters (b) and headers (c)
 * that authenticate a client, as app/support/AppSupport implements it.
 */
package com.paypal.openid;

import java.util.Map;

public interface ClientAuthentication {

    /** The request parameters for clientId. */
    Map<String, String> b(String clientId);

    /** The request headers for clientId. */
    Map<String, String> c(String clientId);
}
