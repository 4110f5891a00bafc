/*
 * Turns an observed event into a navigation. The emitted value is ignored and only target decides
 * the route. Every case works through the shared RouteRequest: the route is set first, then
 * navigate or navigateForObject is called.
 */
package analyzer;

import androidx.lifecycle.Observer;

import java.util.HashMap;

import app.router.LogoutService;
import app.router.RouteRequest;

/**
 * 我的页与设置页的入口跳转：2 登录，3 分析参数设置，4 退出登录
 */
public final class ResultObserver implements Observer {

    /**
     * 2, 3 or 4; any other value makes onChanged do nothing.
     */
    public final int target;

    public ResultObserver(int target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // A single shared request object, so each setRoute is followed at once by its navigate
        // call.
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        switch (target) {
            case 2:
                request.setRoute("/app/login");
                request.navigate();
                break;
            case 3:
                request.setRoute("/app/profile/paramsSetting");
                request.navigate();
                break;
            case 4:
                // Logs out through the logout service with safe=true: the server is told first.
                HashMap<String, Object> params = new HashMap<>();
                params.put("safe", true);
                // navigateForObject returns the service registered at this route, which is cast to
                // LogoutService and given the params map.
                request.setRoute("/app/loginOut");
                ((LogoutService) request.navigateForObject()).handle(params);
                break;
            default:
                break;
        }
    }
}
