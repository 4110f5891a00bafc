/*
 * Opens the member centre through the shared RouteRequest, setting the route and navigating with
 * no extras.
 */
package androidx.activity.result;

import app.router.RouteRequest;
import app.ui.dialog.GreyConfirmDialog;

/**
 * The "go" button of the no-benefit prompt: opens the member centre, where a benefit can be
 * bought.
 */
public final class b_2 implements GreyConfirmDialog.CancelListener {

    @Override
    public final void onCancel() {
        RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
        request.setRoute("/app/profile/memberCenter");
        request.navigate();
    }
}
