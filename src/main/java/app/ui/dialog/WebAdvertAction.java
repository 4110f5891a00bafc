/*
 * Throttled click handler that opens the in-app web page route. It passes the advert's link URL
 * and title as string extras.
 */
package app.ui.dialog;

import app.router.RouteRequest;
import ui.input.ThrottledClickListener;

import com.tellabex.emdoctor.view.YtdAdvertPageView;

// 广告点击：跳转网页页面并传递链接与标题
public final class WebAdvertAction extends ThrottledClickListener {

    public final YtdAdvertPageView view;

    public WebAdvertAction(YtdAdvertPageView view) {
        this.view = view;
    }

    @Override
    public void onThrottledClick() {
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/app/homePage/Web");
        // advertModel is read at click time, so it must be set on the view before the user can
        // tap.
        request.putString("linkUrl", view.advertModel.getLinkUrl());
        request.putString("title", view.advertModel.getTitle());
        request.navigate();
    }
}
