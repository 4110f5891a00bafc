/*
 * Handles the boolean result of a check started from the local-analysis screen. The loading
 * indicator is always hidden first, and a false result ends there. On a true result the code opens
 * the motor-parameter input page with the parameter model when the view model's hasResult flag is
 * set. When that flag is not set, it shows a confirm dialog instead.
 */
package app.analyzer;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;

import config.ActionHandler;
import app.net.ResultListener;
import app.router.RouteRequest;
import app.ui.dialog.GreyConfirmDialog;

public final class MotorParameterConfirmListener implements ResultListener {

    public final YtdLocalAnalyzedActivity activity;
    public final int paramDest;
    public final YtdMotorParameterModel parameterModel;

    public MotorParameterConfirmListener(YtdLocalAnalyzedActivity activity, YtdMotorParameterModel parameterModel) {
        this.activity = activity;
        // paramDest is fixed at 2 for every instance; it is sent to the input page under the key
        // "paramDest".
        this.paramDest = 2;
        this.parameterModel = parameterModel;
    }

    @Override
    public void onResult(boolean result) {

        YtdLocalAnalyzedActivity activity = this.activity;
        // This runs before the result is checked, so the indicator also disappears when the result
        // is false.
        activity.dismissLoading();

        if (result) {

            if (((YtdLocalAnalyzedViewModel) activity.viewModel).hasResult) {

                // The router is a shared singleton; the route and both extras must be set on it
                // before navigate() is called.
                RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
                routeRequest.setRoute("/user/diagnose/inputMotorParameter");
                // The put methods take the value first and the key second.
                routeRequest.putInt(paramDest, "paramDest");
                routeRequest.putObject(parameterModel, "parameterModel");
                routeRequest.navigate();

            } else {

                // The dialog is created once and stored on the activity, so later calls show the
                // same instance.
                if (activity.exitDialog == null)
                    activity.exitDialog = new GreyConfirmDialog(activity);

                // The title, message, cancel label and confirm label all come from string
                // resources; an ActionHandler built with 8 is passed as the dialog's action
                // callback.
                activity.exitDialog.showWithAll(
                        activity.getString(R.string.pub_hint2),
                        activity.getString(R.string.diagnose_no_benefit_confirm),
                        activity.getString(R.string.pub_cancel),
                        activity.getString(R.string.confirm_to_go),
                        new ActionHandler(8));
            }
        }
    }
}
