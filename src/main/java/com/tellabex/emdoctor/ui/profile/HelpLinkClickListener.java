/*
 * Handles a throttled tap by picking the help page for the current language (appHelp.html for
 * Chinese, appHelpEn.html for any other language). It passes that page with the HttpClient base
 * URL to a_2.h and opens the result through the web route.
 */
package com.tellabex.emdoctor.ui.profile;

import com.paypal.checkout.paymentbutton.a_2;
import com.tellabex.tools.YTDLanguageManager;

import ui.input.ThrottledClickListener;
import app.net.HttpClient;
import app.router.RouteRequest;

/**
 * 打开帮助文档页面
 */
public final class HelpLinkClickListener extends ThrottledClickListener {
    @Override
    public final void onThrottledClick() {
        String hostUrl = HttpClient.getInstance().getBaseUrl();
        String linkUrl = YTDLanguageManager.getInstance().isChinese() ?
                a_2.h(hostUrl, "helpDoc/appHelp.html") :
                a_2.h(hostUrl, "helpDoc/appHelpEn.html");
        // The shared request instance gets its route and its linkUrl extra before navigate() is
        // called.
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/app/homePage/Web");
        request.putString("linkUrl", linkUrl);
        request.navigate();
    }
}
