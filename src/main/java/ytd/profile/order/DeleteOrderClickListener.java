/*
 * Handles a tap on an order row's delete button by showing a confirmation dialog, passing a
 * DeleteOrderConfirmListener for that row as its callback.
 */
package ytd.profile.order;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity.OrderActionHandler;

import app.ui.dialog.GreyConfirmDialog;

import ui.input.ThrottledClickListener;

import ytd.profile.order.OrderListAdapter.OrderViewHolder;

public final class DeleteOrderClickListener extends ThrottledClickListener {

	public final OrderListAdapter adapter;
	public final OrderViewHolder holder;

	public DeleteOrderClickListener(OrderListAdapter adapter, OrderViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onThrottledClick() {
		int adapterPosition = holder.getAdapterPosition();
		// Ignores taps from a holder that is no longer bound to a row.
		if (adapterPosition < 0) return;
		OrderActionListener listener = adapter.listener;
		if (listener != null) {
			YtdProfileOrderActivity activity = ((OrderActionHandler) listener).activity;
			// The dialog is created once per activity and reused on later taps, with the hint text
			// and a new callback passed on each show.
			if (activity.progressDialog == null) {
				activity.progressDialog = new GreyConfirmDialog(activity);
			}
			activity.progressDialog.showWithConfirm(
					activity.getString(R.string.order_delete_hint),
					null,
					new DeleteOrderConfirmListener(activity, adapterPosition)
			);
		}
	}
}
