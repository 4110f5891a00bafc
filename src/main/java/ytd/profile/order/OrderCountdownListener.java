package ytd.profile.order;

import com.tellabex.emdoctor.model.YtdOrderInfo;
import com.tellabex.tools.YTDDateUtils;
import com.tellabex.tools.YTDTimer;

import app.model.BlankEvent;

import ytd.profile.order.OrderListAdapter.OrderViewHolder;

/**
 * Timer tick for one TO_BE_PAID row. It keeps the order and holder from the bind that created
 * it; the row to refresh is the holder's position when the countdown ends.
 */
public final class OrderCountdownListener implements YTDTimer.IntervalListener {

	public final OrderListAdapter adapter;
	public final YtdOrderInfo order;
	public final OrderViewHolder holder;

	public OrderCountdownListener(OrderListAdapter adapter, YtdOrderInfo order, OrderViewHolder holder) {
		this.adapter = adapter;
		this.order = order;
		this.holder = holder;
	}

	@Override
	public final void onPeriod() {
		// Each tick removes 1000 ms. With less than a full second left (e.g. 800 ms) the countdown
		// ends instead of going negative.
		if (order.getLeftTimeStamp() >= 1000L) {
			order.setLeftTimeStamp(order.getLeftTimeStamp() - 1000L);
			holder.continueOrderText.setText(YTDDateUtils.timeToMmSs(order.getLeftTimeStamp()));
		} else {
			// Countdown ran out: the order is marked as failed
			order.setOrderStatus("FAIL");
			int currentPosition = holder.getAdapterPosition();
			if (currentPosition >= 0) {
				adapter.notifyItemChanged(currentPosition);
			}
			org.greenrobot.eventbus.EventBus.getDefault().post(new BlankEvent());
		}
	}
}
