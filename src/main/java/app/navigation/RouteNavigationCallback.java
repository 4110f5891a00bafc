/*
 * Navigation callback that ignores the found, lost and arrival events. It reacts only to an
 * interrupted route, by reusing the shared route request to open the login page.
 */
package app.navigation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import app.router.RouteRequest;

/**
 * The callback of RouteRequest.navigate. An interrupted route is a "/user/" page asked for while
 * logged out (app/router/PageInterceptor), so the login page opens instead.
 */
public final class RouteNavigationCallback implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        // The single shared request instance is reused rather than a new request being built.
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/app/login");
        request.navigateForObject();
    }
}
