/*
 * LiveData observer that maps a target number, fixed at construction, to one profile route and
 * navigates through the shared route request singleton. The emitted value is not read.
 */
package profile;

import androidx.lifecycle.Observer;

import app.router.RouteRequest;

/**
 * 个人中心相关页面的路由跳转
 */
public final class ProfileRouteObserver implements Observer {

  public final int target;

  public ProfileRouteObserver(int target) {
    this.target = target;
  }

  @Override
  public void onChanged(Object isLogin) {
    final RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
    switch (target) {
      case 0:
        request.setRoute("/user/profile/account/resetPassword");
        request.navigate();
        break;
      case 1:
        request.setRoute("/app/profile/setting");
        request.navigate();
        break;
      case 2:
        request.setRoute("/user/profile/userInfo");
        request.navigate();
        break;
      case 3:
        request.setRoute("/profile/setting/common");
        request.navigate();
        break;
      // Targets outside 0 to 3 do nothing, so a new route needs its own case here.
      default:
        break;
    }
  }
}
