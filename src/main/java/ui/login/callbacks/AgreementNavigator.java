/*
 * Observer that ignores the emitted value and navigates, through the shared RouteRequest instance,
 * to one fixed route chosen by the page number given at construction.
 */
package ui.login.callbacks;

import androidx.lifecycle.Observer;

import app.router.RouteRequest;

public final class AgreementNavigator implements Observer<Boolean> {

    public final int page;

    public AgreementNavigator(int page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
        // Pages 0 to 3 open the cancellation agreement, user agreement, privacy policy and app
        // permission routes. Any other value, negatives included, opens the user service
        // agreement. setRoute always comes before navigate on the shared request.
        switch (page) {
            case 0:{
                routeRequest.setRoute("/app/cancellationAgreement");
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
                routeRequest.setRoute("/profile/setting/appPermissions");
                routeRequest.navigate();
                break;
            }
            default:{
                routeRequest.setRoute("/app/userServiceAgreement");
                routeRequest.navigate();
            }
        }
    }
}
