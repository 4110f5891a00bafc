/*
 * Any emitted value, whatever it holds, routes to the login screen through the shared
 * RouteRequest.
 */
package homeui;

import androidx.lifecycle.Observer;

import app.router.RouteRequest;

/**
 * 首页未登录提示（头部）点击：打开登录页
 */
public final class TopListObserver implements Observer {

    public final int kind;

    public TopListObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The route is set on the single shared request before navigate, so the order of these
        // calls matters.
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/app/login");
        request.navigate();
    }
}
