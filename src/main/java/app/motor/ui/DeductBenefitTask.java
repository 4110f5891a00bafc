/*
 * Runs when recording stops on the motor parameter input screen. It gathers the entered
 * parameters, shows loading, and starts two tasks side by side: one saves the parameters and one
 * deducts one use of a benefit on the server. The combined result goes to a kind-0
 * PayConfirmListener, which dismisses loading and then finishes or navigates onward.
 */
package app.motor.ui;

import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdInputMotorParameterViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.BeforeStopRecordingCallback;
import bolts.TaskCompletionSource;
import app.diagnose.ReloadCallback;
import bearing.callback.CallbackDispatcher;
import app.dispatch.TabDispatcher;
import app.net.HttpClient;
import bolts.Task;

public final class DeductBenefitTask extends BeforeStopRecordingCallback {
  public final YtdInputMotorParameterActivity activity;

  public DeductBenefitTask(YtdInputMotorParameterActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onAction() {
    int i = YtdInputMotorParameterActivity.DEFAULT_POSITION;
    YtdInputMotorParameterActivity activity = this.activity;
    YtdMotorParameterModel ytdMotorParameterModel = activity.collectModel();
    activity.showLoading();
    YtdInputMotorParameterViewModel viewModel =
      (YtdInputMotorParameterViewModel) activity.viewModel;
    PayConfirmListener payConfirmListener = new PayConfirmListener(0, activity,
      ytdMotorParameterModel);
    viewModel.getClass();
    ArrayList arrayList = new ArrayList();
    arrayList.add(YtdInputMotorParameterViewModel.saveMotorParameters(activity,
      ytdMotorParameterModel));
    // The HTTP call reports through a callback, so this completion source is handed to the
    // ReloadCallback to turn the request's outcome into the task added below.
    TaskCompletionSource taskHolder = new TaskCompletionSource();
    HashMap map = com.paypal.checkout.paymentbutton.a_2.i("benefitCode", "noice_analyzer");
    map.put("costValue", 1);
    HttpClient.getInstance().request(activity,
      "portal/motorNoiseAnalyzer/service/member/deductUserBenefit", map,
      new ReloadCallback(taskHolder));
    arrayList.add((Task) taskHolder.getTask());
    // whenAllResult waits for both tasks, and the success handler runs on the UI thread.
    // continueWith then runs the dispatcher whether or not an earlier step failed.
    Task.whenAllResult(arrayList).onSuccess(new TabDispatcher(5,
      payConfirmListener), Task.UI_THREAD_EXECUTOR).continueWith(new CallbackDispatcher(payConfirmListener, 3));
  }
}
