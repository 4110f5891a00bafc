/*
 * LiveData observer that navigates through the shared route request each time it fires. The
 * emitted value is ignored; only the target fixed at construction matters.
 */
package profile;

import androidx.lifecycle.Observer;

import app.router.RouteRequest;

/**
 * 会员中心与用户协议的路由跳转
 */
public final class ProfileMenuRouteObserver implements Observer {

  public final int target;

  public ProfileMenuRouteObserver(int target) {
    this.target = target;
  }

  @Override
  public void onChanged(Object isLogin) {
    final RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
    switch (target) {
      case 0:
        request.setRoute("/app/profile/memberCenter");
        request.navigate();
        break;
      // Any target other than 0 opens the user agreement route.
      default:
        request.setRoute("/app/userAgreement");
        request.navigate();
        break;
    }
  }
}
