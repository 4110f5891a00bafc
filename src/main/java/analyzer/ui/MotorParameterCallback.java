/*
 * Reacts to the success or failure result of the analyze activity's motor parameter flow. It
 * always hides the loading indicator first. On success, if the view model is analyzing, it routes
 * to the motor parameter input screen with the fixed destination 1 and the parameter model.
 * Otherwise it shows the activity's grey confirm dialog with hint, message, cancel and confirm
 * texts and an ActionHandler of type 8. A failed result only hides the loading indicator.
 */
package analyzer.ui;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;

import config.ActionHandler;
import app.net.ResultListener;
import app.router.RouteRequest;
import app.ui.dialog.GreyConfirmDialog;

/**
 * Callback for motor parameter dialog
 */
public final class MotorParameterCallback implements ResultListener {

    // Constants
    public final int destination;

    // Data
    public final YtdMotorParameterModel parameterModel;

    // Target
    public final YtdAnalyzeActivity activity;

    /**
     * Constructor
     * @param activity Parent activity
     * @param parameterModel Motor parameter model
     */
    public MotorParameterCallback(YtdAnalyzeActivity activity, YtdMotorParameterModel parameterModel) {
        this.activity = activity;
        this.destination = 1;
        this.parameterModel = parameterModel;
    }

    @Override
    public void onResult(boolean success) {
        // This runs before the success check so the loading indicator also closes on failure.
        activity.dismissLoading();
        if (success) {
            if(((YtdAnalyzeViewModel) activity.viewModel).analyzing) {
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/diagnose/inputMotorParameter");
                request.putInt(destination, "paramDest");
                request.putObject(parameterModel, "parameterModel");
                request.navigate();
            } else {
                // The dialog is kept on the activity and reused on later results, so it is built
                // only once.
                if (activity.exitDialog == null) {
                    activity.exitDialog = new GreyConfirmDialog(activity);
                }
                activity.exitDialog.showWithAll(activity.getString(R.string.pub_hint2),
                        activity.getString(R.string.diagnose_no_benefit_confirm),
                        activity.getString(R.string.pub_cancel),
                        activity.getString(R.string.confirm_to_go),
                        new ActionHandler(8));
            }
        }
    }
}
