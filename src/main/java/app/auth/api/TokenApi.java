package app.auth.api;

import com.paypal.platform.authsdk.partnerauth.lls.domain.TokenResponse;

import coroutine.Continuation;

import java.util.HashMap;
import java.util.Map;

import client.HttpResponse;

import http.FormEncoded;
import http.FormFields;
import http.HeaderValues;
import http.Post;
import http.StaticHeaders;

/**
 * HTTP service for the OAuth token endpoint.
 */
public interface TokenApi {

    /**
     * Requests an OAuth token.
     *
     * @param form    form fields of the request
     * @param headers additional request headers
     */
    @Post("/v1/oauth2/token")
    @FormEncoded
    @StaticHeaders("Content-Type: application/x-www-form-urlencoded")
    Object requestToken(
            @FormFields HashMap<String, String> form,
            @HeaderValues Map<String, String> headers,
            Continuation<? super HttpResponse<TokenResponse>> continuation
    );
}
