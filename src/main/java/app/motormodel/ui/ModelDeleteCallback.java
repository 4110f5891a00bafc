/*
 * Cancel callback of a confirm dialog that deletes motor models. The entries are removed from the
 * repository's shared list, the adapter is notified, and the activity refreshes its empty state.
 * The removed models then go to MotorModelRepository.deleteMotorModels, whose task runs a success
 * step on the UI thread and then a continueWith step, both given the same callback.
 */
package app.motormodel.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.model.parameter.YtdMotorModel;
import com.tellabex.emdoctor.ui.motormodel.YtdMotorModelActivity;

import app.ui.dialog.GreyConfirmDialog;

import app.dispatch.BoolCallbackTask;
import app.dispatch.PayResultHandler;

import java.util.ArrayList;

import app.motormodel.MotorModelRepository;

import bolts.Task;

/**
 * Removes the model at the given position, or every model when the position is -1,
 * updates the list and passes the removed models to the repository.
 */
public final class ModelDeleteCallback implements GreyConfirmDialog.CancelListener {

    public final YtdMotorModelActivity activity;
    public final int position;

    public ModelDeleteCallback(YtdMotorModelActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onCancel() {
        YtdMotorModelActivity activity = this.activity;
        ArrayList list = new ArrayList<>();
        int position = this.position;
        RecyclerView.Adapter adapter = activity.adapter;
        if (position == -1) {
            MotorModelRepository repository = MotorModelRepository.SingletonHolder.instance;
            // The models are copied into list before clearing, so the later delete request still
            // receives every removed model.
            list.addAll(repository.motorModels);
            repository.motorModels.clear();
            adapter.notifyDataSetChanged();
        } else {
            // remove(int) returns the removed element. Position must be a valid index, or an
            // IndexOutOfBoundsException is thrown before the adapter is notified.
            list.add((YtdMotorModel) MotorModelRepository.SingletonHolder.instance.motorModels.remove(position));
            adapter.notifyItemRemoved(position);
        }
        activity.updateEmptyState();
        com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2 callback = new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2(12,
                activity);
        MotorModelRepository.deleteMotorModels(activity, list)
                .onSuccess(new BoolCallbackTask(callback, 9), Task.UI_THREAD_EXECUTOR)
                .continueWith(new PayResultHandler(11, callback));
    }
}
