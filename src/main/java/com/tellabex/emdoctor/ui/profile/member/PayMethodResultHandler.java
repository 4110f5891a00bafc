/*
 * Confirms a purchase from the payment dialog. onConfirm copies the chosen method into the result
 * screen's view model and posts a payOrder request. The outcome then goes to a PayConfirmListener
 * on the main thread. Cancelling adds nothing beyond the dialog closing itself.
 */
package com.tellabex.emdoctor.ui.profile.member;

import com.tellabex.emdoctor.viewmodel.profile.member.YtdPayResultViewModel;

import bolts.TaskCompletionSource;
import app.dispatch.BoolCallbackTask;
import app.dispatch.PayResultHandler;
import app.motor.ui.PayConfirmListener;
import app.member.PayResultInfoCallback;
import app.net.HttpClient;
import bolts.Task;

import java.util.HashMap;

public final class PayMethodResultHandler implements PayMethodDialog.Listener {

    public final YtdPayResultActivity activity;

    public PayMethodResultHandler(YtdPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 补充数据

        String ss = activity.paymentDialog.payMethod;
        ((YtdPayResultViewModel) activity.viewModel).payMethod = ss;
        // Loading appears before the request is sent; the continuation chain below handles the
        // outcome.
        activity.showLoading();
        YtdPayResultViewModel viewModel = (YtdPayResultViewModel) activity.viewModel;
        PayConfirmListener listener = new PayConfirmListener(1, this, ss);
        TaskCompletionSource holder = new TaskCompletionSource();
        HashMap map = new HashMap<>();
        map.put("orderNo", viewModel.orderNo);
        // Read back from the view model, which was set from the dialog just above, so this value
        // carries the user's choice.
        map.put("payMethod", viewModel.payMethod);
        // holder.getTask() is read right after request returns, so it must be set by then. A null task
        // would throw NullPointerException at onSuccess.
        HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/goods/payOrder", map,
                new PayResultInfoCallback(viewModel, holder));
        // 下单结果在主线程回调给 listener
        ((Task) holder.getTask()).onSuccess(new BoolCallbackTask(listener, 11), Task.UI_THREAD_EXECUTOR)
                .continueWith(new PayResultHandler(14, listener));
    }

    /**
     * Nothing happens here; the dialog dismisses itself after calling this.
     */
    @Override
    public void onCancel() {

    }
}
