/*
 * After a successful delete, removes the order at the stored position from the view model's list
 * and tells the adapter that row is gone. Loading is hidden on either outcome.
 */
package ytd.profile.order;

import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;

import app.net.ResultListener;

public final class DeleteOrderResultListener implements ResultListener {

	public final YtdProfileOrderActivity activity;
	public final int position;

	public DeleteOrderResultListener(YtdProfileOrderActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onResult(boolean success) {
		if (success) {
			((YtdProfileOrderViewModel) activity.viewModel).orderList.remove(position);
			activity.adapter.notifyItemRemoved(position);
		}
		activity.dismissLoading();
	}
}
