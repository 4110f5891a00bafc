/*
 * Applies the cancel response to one row. On success it sets that row's order status to FAIL,
 * redraws the row and posts a BlankEvent on the default EventBus. On either outcome it hides the
 * loading indicator.
 */
package ytd.profile.order;

import com.tellabex.emdoctor.model.YtdOrderInfo;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity.OrderActionHandler;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;

import app.model.BlankEvent;
import app.net.ResultListener;

public final class CancelOrderResultListener implements ResultListener {
	
	public final OrderActionHandler activity;
    public final int position;

	public CancelOrderResultListener(OrderActionHandler activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onResult(boolean success) {
		YtdProfileOrderActivity activity = this.activity.activity;
		if (success) {
			YtdOrderInfo yOrderInfo = (YtdOrderInfo) ((YtdProfileOrderViewModel) activity.viewModel).orderList.get(position);
			yOrderInfo.setOrderStatus("FAIL");
			activity.adapter.notifyItemChanged(position);
			org.greenrobot.eventbus.EventBus.getDefault().post(new BlankEvent());
		}
		// Sits outside the success check, so the loading shown before the request is also
		// dismissed after a failed cancel.
		activity.dismissLoading();
	}
}
