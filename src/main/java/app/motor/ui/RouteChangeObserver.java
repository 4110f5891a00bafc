/*
 * Navigates to a fixed route whenever the observed value changes, and ignores the value itself.
 * routeType, given at construction, picks the route: 0 the motor-parameter selection page, 1
 * account cancellation, 2 customer, 3 account profile, and any other number the about page.
 */
package app.motor.ui;

import androidx.lifecycle.Observer;

import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;

import app.router.RouteRequest;

/**
 * 事件监听辅助类
 */
public final class RouteChangeObserver implements Observer {
    // 监听的行为表示
    public final int routeType;

    public RouteChangeObserver(int routeType) {
        this.routeType = routeType;
    }

    // 根据类型跳转到对应页面
    @Override
    public final void onChanged(Object object) {
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        String route;
        // The default label comes first but only matches values other than 0 to 3, because switch
        // matching does not depend on the order of the labels.
        switch (routeType) {
            default:
                route = "/profile/setting/aboutUs";
                request.setRoute(route);
                request.navigate();
                break;
            case 3:
                route = "/user/profile/account";
                request.setRoute(route);
                request.navigate();
                break;
            case 2:
                route = "/app/profile/customer";
                request.setRoute(route);
                request.navigate();
                break;
            case 1:
                route = "/user/profile/cancelAccount";
                request.setRoute(route);
                request.navigate();
                break;
            case 0:
                route = "/user/diagnose/selectMotorParameter";
                final int expand4 = YtdInputMotorParameterActivity.DEFAULT_POSITION;
                request.setRoute(route);
                request.navigate();
                break;
        }
    }

}
