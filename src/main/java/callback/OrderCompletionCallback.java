/*
 * Bolts continuation that rethrows a faulted task's error so the failure reaches the next step. On
 * a true result it resets the view model's paging before passing the result on.
 */
package callback;

import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;

import bolts.Continuation;
import bolts.Task;

/**
 * After goods/orderCompletePayment for an order of the list: the list starts again from its first
 * page (the completed order changes status), and the server's answer is passed on; a failed call
 * stays failed.
 */
public final class OrderCompletionCallback implements Continuation {

    public final YtdProfileOrderViewModel viewModel;
    public final YtdProfileOrderActivity activity;

    public OrderCompletionCallback(YtdProfileOrderViewModel viewModel, YtdProfileOrderActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        if (Boolean.TRUE.equals(task.getResult())) {
            // Page 1 with lastPage false lets the next load fetch from the start, even if the list
            // had reached its end.
            viewModel.pageNo = 1;
            viewModel.lastPage = false;
        }
        return task.getResult();
    }
}
