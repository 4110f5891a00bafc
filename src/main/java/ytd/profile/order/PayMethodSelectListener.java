/*
 * Receives the payment-method dialog's result for the order chosen by PayOrderClickListener. On
 * confirm it copies the dialog's payMethod into the view model's endTime field and shows loading.
 * It then posts orderNo, with that value as payMethod, to the payOrder endpoint. PayOrderCallback
 * gets the view model and completes the Bolts task. The task's UI-thread success step and its
 * continueWith step both feed a PayCallbackTask built with this listener and the method.
 */
package ytd.profile.order;

import com.tellabex.emdoctor.model.YtdOrderInfo;
import com.tellabex.emdoctor.ui.profile.member.PayMethodDialog;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;

import java.util.HashMap;

import app.dispatch.BoolCallbackTask;
import bolts.TaskCompletionSource;
import bearing.callback.CallbackDispatcher;
import app.net.HttpClient;
import bolts.Task;

import analyzer.ui.PayCallbackTask;

import ytd.profile.order.callback.PayOrderCallback;

public final class PayMethodSelectListener implements PayMethodDialog.Listener {

	public final YtdProfileOrderActivity activity;

	public PayMethodSelectListener(YtdProfileOrderActivity activity) {
		this.activity = activity;
	}

	/**
	 * Dismissing the dialog does nothing here: no loading is shown and no request is made.
	 */
	@Override
	public final void onCancel() {}

	@Override
	public final void onConfirm() {
		String method = activity.payMethodDialog.payMethod;
		((YtdProfileOrderViewModel) activity.viewModel).endTime = method;
		activity.showLoading();
		YtdProfileOrderViewModel viewModel = (YtdProfileOrderViewModel) activity.viewModel;
		PayCallbackTask callbackTask = new PayCallbackTask(1, this, method);
		YtdOrderInfo order = viewModel.selectedOrder;
		if (order != null) {
			TaskCompletionSource taskHolder = new TaskCompletionSource();
			HashMap map = new HashMap<>();
			map.put("orderNo", order.getOrderNo());
			map.put("payMethod", viewModel.endTime);
			HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/goods/payOrder", map, new PayOrderCallback(viewModel, taskHolder));
			((Task) taskHolder.getTask())
					.onSuccess(new CallbackDispatcher(callbackTask, 13), Task.UI_THREAD_EXECUTOR)
					.continueWith(new BoolCallbackTask(callbackTask, 12));
		}
	}
}
