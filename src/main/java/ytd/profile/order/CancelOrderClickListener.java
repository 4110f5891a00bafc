/*
 * Handles a tap on an order row's cancel button. It records the tapped order as the view model's
 * selected order, shows loading, and posts that order's number to the cancelOrder endpoint. The
 * outcome goes to a CancelOrderResultListener for the same row. The HTTP callback completes a
 * Bolts task: its success step runs on the UI thread, and the continueWith step follows whatever
 * the outcome.
 */
package ytd.profile.order;

import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.YtdOrderInfo;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity.OrderActionHandler;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;

import java.util.HashMap;

import bolts.TaskCompletionSource;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.PayResultHandler;
import app.net.HttpClient;
import bolts.Task;

import ui.input.ThrottledClickListener;

import ytd.profile.order.OrderListAdapter.OrderViewHolder;
import app.member.SimpleCallback;

public final class CancelOrderClickListener extends ThrottledClickListener {

	public final OrderListAdapter adapter;
	public final OrderViewHolder holder;

	public CancelOrderClickListener(OrderListAdapter adapter, OrderViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/**
	 * 订单条目 取消订单按钮点击
	 */
	@Override
	public final void onThrottledClick() {
		int adapterPosition = holder.getAdapterPosition();
		// A negative position means the holder is not bound to a row, for example while the row is
		// being removed, so the tap is ignored.
		if (adapterPosition < 0) return;
		OrderActionListener listener = adapter.listener;
		if (listener != null) {
			// Assumes the adapter's listener is an OrderActionHandler; any other implementation
			// would throw a ClassCastException here.
			OrderActionHandler handler = (OrderActionHandler) listener;
			YtdBaseActivity activity = handler.activity;
			YtdProfileOrderViewModel viewModel = (YtdProfileOrderViewModel) activity.viewModel;
			// The adapter position indexes the view model's orderList directly, so the list the
			// adapter shows and orderList must keep the same order.
			viewModel.selectedOrder = (YtdOrderInfo) viewModel.orderList.get(adapterPosition);
			activity.showLoading();
			YtdProfileOrderViewModel cancelViewModel = (YtdProfileOrderViewModel) activity.viewModel;
			CancelOrderResultListener resultListener = new CancelOrderResultListener(handler, adapterPosition);
			YtdOrderInfo order = cancelViewModel.selectedOrder;
			if (order != null) {
				String orderNo = order.getOrderNo();
				TaskCompletionSource taskHolder = new TaskCompletionSource();
				HashMap map = com.paypal.checkout.paymentbutton.a_2.i("orderNo", orderNo);
				HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/goods/cancelOrder", map, new SimpleCallback(taskHolder));
				((Task) taskHolder.getTask())
						.onSuccess(new PayResultHandler(15, resultListener), Task.UI_THREAD_EXECUTOR)
						.continueWith(new BoolResultDispatcher2(resultListener, 14));
			}
		}
	}
}
