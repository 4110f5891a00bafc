/*
 * Handles the cancel button of the delete dialog for motor models. It first takes one model, or
 * all of them, out of the view model's list and the adapter. It then asks the repository to delete
 * exactly the removed models and reports the outcome through a MultiListener on the UI thread. The
 * activity, its viewModel and its adapter must already be set up.
 */
package app.motor.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.ui.diagnose.YtdManagerMotorModelActivity;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdManagerMotorModelViewModel;
import com.tellabex.tools.YTDListUtils;

import java.util.ArrayList;

import app.dispatch.BoolCallbackTask;
import app.dispatch.PayResultHandler;
import app.listener.MultiListener;
import app.motormodel.MotorModelRepository;
import bolts.Task;
import app.ui.dialog.GreyConfirmDialog;

public final class DeleteMotorModelsTask implements GreyConfirmDialog.CancelListener {
  public final YtdManagerMotorModelActivity activity;
  public final int position;

  public DeleteMotorModelsTask(YtdManagerMotorModelActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onCancel() {
    YtdManagerMotorModelActivity activity = this.activity;
    activity.getClass();
    // Collects the removed models so that only those are sent for deletion.
    ArrayList arrayList = new ArrayList();
    int position = this.position;
    RecyclerView.Adapter adapter = activity.adapter;
    // -1 removes every model, otherwise only the one at the given position
    if (position == -1) {
      arrayList.addAll(((YtdManagerMotorModelViewModel) activity.viewModel).motorModels);
      ((YtdManagerMotorModelViewModel) activity.viewModel).motorModels.clear();
      adapter.notifyDataSetChanged();
    } else {
      // remove(position) returns the removed model, so position must be a valid index into the
      // list; notifyItemRemoved updates only that row.
      arrayList.add(((YtdManagerMotorModelViewModel) activity.viewModel).motorModels.remove(position));
      adapter.notifyItemRemoved(position);
    }
    YtdManagerMotorModelViewModel ytdManagerMotorModelViewModel =
      (YtdManagerMotorModelViewModel) activity.viewModel;
    // The flag becomes true when the list is now empty, as always happens after the -1 case.
    ytdManagerMotorModelViewModel.isLoading.set(
      YTDListUtils.isEmpty(ytdManagerMotorModelViewModel.motorModels));
    activity.showLoading();
    YtdManagerMotorModelViewModel ytdManagerMotorModelViewModel2 =
      (YtdManagerMotorModelViewModel) activity.viewModel;
    MultiListener listener = new MultiListener(8, activity);
    ytdManagerMotorModelViewModel2.getClass();
    MotorModelRepository.SingletonHolder.instance.getClass();
    // The delete request starts after the local list has already changed, so the screen shows the
    // removal while the request is pending.
    MotorModelRepository.deleteMotorModels(activity,
      arrayList).onSuccess(new BoolCallbackTask(listener,
      5), Task.UI_THREAD_EXECUTOR).continueWith(new PayResultHandler(5, listener));
  }
}
