/*
 * Handles a tap on a row's continue-payment area. It stores the tapped order as the view model's
 * selected order, then shows the activity's payment-method dialog with that order's amount. The
 * dialog and its PayMethodSelectListener are created once per activity and reused. That listener's
 * confirm step reads the selected order set here.
 */
package ytd.profile.order;

import com.tellabex.emdoctor.model.YtdOrderInfo;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity.OrderActionHandler;
import com.tellabex.emdoctor.ui.profile.member.PayMethodDialog;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDStringUtils;

import java.math.RoundingMode;

import app.databinding.BasePayMethodBinding;

import ui.input.ThrottledClickListener;

import ytd.profile.order.OrderListAdapter.OrderViewHolder;

public final class PayOrderClickListener extends ThrottledClickListener {

	public final OrderListAdapter adapter;
	public final OrderViewHolder holder;

	public PayOrderClickListener(OrderListAdapter adapter, OrderViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/**
	 * 订单条目 继续支付按钮点击
	 */
	@Override
	public final void onThrottledClick() {
		int adapterPosition = holder.getAdapterPosition();
		if (adapterPosition < 0) return;
		OrderActionListener listener = adapter.listener;
		if (listener != null) {
			YtdProfileOrderActivity activity = ((OrderActionHandler) listener).activity;
			YtdProfileOrderViewModel viewModel = (YtdProfileOrderViewModel) activity.viewModel;
			// Must be set before the dialog opens, because the amount below and the later payOrder
			// request both read selectedOrder.
			viewModel.selectedOrder = (YtdOrderInfo) viewModel.orderList.get(adapterPosition);
			if (activity.payMethodDialog == null) {
				activity.payMethodDialog = new PayMethodDialog(activity);
				activity.payMethodDialog.listener = new PayMethodSelectListener(activity);
			}
			// The pay amount is converted to a String and rounded with scale argument 2, while the
			// list row passes 3 for the same field.
			String payAmount = YTDStringUtils.getCurrencyUnit(((YtdProfileOrderViewModel) activity.viewModel).selectedOrder.getCurrency())
					+ YTDArithHelper.roundToString(String.valueOf(((YtdProfileOrderViewModel) activity.viewModel).selectedOrder.getPayAmount()), 2, RoundingMode.HALF_UP);
			PayMethodDialog dialog = activity.payMethodDialog;
			dialog.amount = payAmount;
			BasePayMethodBinding binding = dialog.binding;
			// The text view is written only when the dialog's binding exists; otherwise the new
			// value is held only in the dialog's amount field.
			if (binding != null) {
				binding.tvAmount.setText(payAmount);
			}
			// Avoids calling show() again on a dialog that is already on screen, such as after a
			// repeated tap.
			if (!activity.payMethodDialog.isShowing()) {
				activity.payMethodDialog.show();
			}
		}
	}
}
