/*
 * WebViewClient that, when a page finishes loading, sets the YTDWebView's pageFinished flag and
 * then calls its callJsMethod.
 */
package com.tellabex.emdoctor.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewPageFinishedClient extends WebViewClient {

    public final YTDWebView webView;

    public WebViewPageFinishedClient(YTDWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.pageFinished = true;
        webView.callJsMethod();
    }
}
