/*
 * Observer that ignores the emitted value. The target given at construction picks the route that
 * the shared route request navigates to, and any other target does nothing.
 */
package callbacks;

import androidx.lifecycle.Observer;

import app.router.RouteRequest;

/**
 * 我的页与设置页的入口跳转：1 我的订单，2 系统权限
 */
public final class ActionObserver implements Observer {

    public final int target;

    public ActionObserver(int target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // One shared request instance: each case sets its route and navigates right after, so the
        // route just set is the one used.
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        switch (target) {
            case 1:
                request.setRoute("/user/profile/order");
                request.navigate();
                break;
            case 2:
                request.setRoute("/profile/setting/systemPermissions");
                request.navigate();
                break;
            default:
                break;
        }
    }
}
