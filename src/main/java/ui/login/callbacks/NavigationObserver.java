/*
 * Observer that navigates through the shared RouteRequest to one route fixed by the target given
 * at construction: forgot password, user agreement, privacy policy, register or login.
 */
package ui.login.callbacks;

import androidx.lifecycle.Observer;

import app.router.RouteRequest;

public final class NavigationObserver implements Observer<Boolean> {
    public final int target;

    public NavigationObserver(int target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        // Each branch sets the route on the shared instance just before calling navigate, which
        // acts on whatever route that instance holds.
        RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
        // The emitted value is ignored. Targets 0 to 3 pick a route; any other value opens login.
        switch (target) {
            case 0:{
                routeRequest.setRoute("/app/forgetPassword");
                routeRequest.navigate();
                break;
            }
            case 1:{
                routeRequest.setRoute("/app/userAgreement");
                routeRequest.navigate();
                break;
            }
            case 2:{
                routeRequest.setRoute("/app/privacyPolicy");
                routeRequest.navigate();
                break;
            }
            case 3:{
                routeRequest.setRoute("/app/register");
                routeRequest.navigate();
                break;
            }
            default:{
                routeRequest.setRoute("/app/login");
                routeRequest.navigate();
            }
        }
    }
}
