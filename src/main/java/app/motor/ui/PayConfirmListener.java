/*
 * Receives a boolean result and runs one of two flows chosen by kind, casting target and payload
 * to that flow's types. Kind 0 serves the motor parameter input screen, with the input activity
 * and the parameter model. Any other kind serves the pay result screen, with a
 * PayMethodResultHandler and the chosen pay method string. Both flows dismiss loading first, so
 * loading is cleared even on failure, and then stop if success is false.
 */
package app.motor.ui;

import app.net.ResultListener;
import app.router.RouteRequest;
import app.shell.TaskAction;
import bolts.Task;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.profile.member.PayMethodResultHandler;
import com.tellabex.emdoctor.ui.profile.member.YtdPayResultActivity;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdPayResultViewModel;
import pay.gateway.PayLauncher;

public final class PayConfirmListener implements ResultListener {
  public final Object target;
  public final Object payload;
  public final int kind;

  public PayConfirmListener(int type, Object object, Object object2) {
    kind = type;
    target = object;
    payload = object2;
  }

  @Override
  public void onResult(boolean success) {
    int i = kind;
    Object obj = payload;
    Object obj2 = target;
    switch (i) {
      case 0:
        YtdInputMotorParameterActivity ytdInputMotorParameterActivity =
          (YtdInputMotorParameterActivity) obj2;
        YtdMotorParameterModel ytdMotorParameterModel = (YtdMotorParameterModel) obj;
        ytdInputMotorParameterActivity.dismissLoading();
        if (!success) {
          return;
        }
        // paramDest 4 routes to the analyze screen and, after a 200 ms delay, runs a TaskAction
        // with the activity and the model on the UI thread. Every other value finishes the
        // activity with the model.
        if (ytdInputMotorParameterActivity.paramDest == 4) {
          RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
          routeRequest.setRoute("/app/analyze");
          routeRequest.navigate();
          Task.delay(200L).continueWith(new TaskAction(1, ytdInputMotorParameterActivity,
            ytdMotorParameterModel), Task.UI_THREAD_EXECUTOR);
          return;
        }
        ytdInputMotorParameterActivity.finishWithResult(ytdMotorParameterModel);
        break;
      default:
        PayMethodResultHandler payMethodResultHandler =
          (PayMethodResultHandler) obj2;
        String str = (String) obj;
        YtdPayResultActivity ytdPayResultActivity = payMethodResultHandler.activity;
        ytdPayResultActivity.dismissLoading();
        if (!success) {
          return;
        }
        // The payload must be a non-null String. The two named values each pick their launcher
        // with payParams. Any other string falls to the third launcher, which takes the
        // application, payStatus and payCallback.
        if (str.equals("ALIPAY")) {
          PayLauncher.payWithAlipay(ytdPayResultActivity,
            ((YtdPayResultViewModel) ytdPayResultActivity.viewModel).payParams,
            ytdPayResultActivity.outcomeListener);
          break;
        } else if (str.equals("WECHAT")) {
          PayLauncher.payWithWechat(ytdPayResultActivity,
            ((YtdPayResultViewModel) ytdPayResultActivity.viewModel).payParams);
          break;
        } else {
          PayLauncher.payWithPaypal(ytdPayResultActivity.getApplication(),
            ((YtdPayResultViewModel) ytdPayResultActivity.viewModel).payStatus,
            ytdPayResultActivity.payCallback);
          break;
        }
    }
  }
}
