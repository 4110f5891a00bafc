/*
 * Binds the view model's order list into RecyclerView rows and wires each row's buttons to the
 * click listeners in this package. Binding picks one of four layouts by order status. TO_BE_PAID
 * shows cancel and a continue-payment area with a countdown. COMPLETE_PAYMENT shows a disabled
 * cancel. SUCCESS shows the again and delete buttons. Any other status is drawn as failed, with
 * delete only. Click listeners are attached once per holder and read the row position when tapped,
 * so rebinding a holder to another order needs no new listeners.
 */
package ytd.profile.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.shell.ActivityStack;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.YtdOrderInfo;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.YTDDateUtils;
import com.tellabex.tools.YTDStringUtils;
import com.tellabex.tools.YTDTimer;

import java.math.RoundingMode;
import java.util.List;

public final class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

	/**
	 * The count and id methods treat null as an empty list, but onBindViewHolder indexes it
	 * without a null check.
	 */
	public List<YtdOrderInfo> orders;
	/**
	 * Set by the owning screen. The click listeners ignore taps while it is null, and most of them
	 * cast it to OrderActionHandler.
	 */
	public OrderActionListener listener;

	@Override
	public final int getItemCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public final long getItemId(int position) {
		// Uses the order's hashCode, widened from int to long, as the item id.
		return orders == null ? 0 : orders.get(position).hashCode();
	}

	@Override
	public final void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
		YtdOrderInfo order = orders.get(position);
		String statusStr;
		String totalAmountText;
		String payAmountText;
		String currencyUnit = YTDStringUtils.getCurrencyUnit(order.getCurrency());
		// The status string picks the row layout; a status matching none of the three names, null
		// included, falls through to the failed branch.
		if ("TO_BE_PAID".equals(order.getOrderStatus())) {
			statusStr = h1_2.v(R.string.personal_to_pay_order);
			holder.totalAmountTitle.setText(R.string.personal_need_to_pay_value);
			holder.statusText.setTextColor(ContextUtil.getColor(com.tellabex.tools.R.color.orange2));
			holder.againOrderText.setVisibility(View.GONE);
			holder.deleteOrderText.setVisibility(View.GONE);
			holder.cancelOrderText.setVisibility(View.VISIBLE);
			holder.cancelOrderText.setAlpha(1);
			holder.cancelOrderText.setEnabled(true);
			holder.continueOrderLayout.setVisibility(View.VISIBLE);
			// The remaining time is read from the order, which OrderCountdownListener decrements
			// on each tick, so a rebind shows the already-reduced value.
			String orderLeftTime = YTDDateUtils.timeToMmSs(order.getLeftTimeStamp());
			holder.continueOrderText.setText(orderLeftTime);

			// A new listener on each bind makes ticks act on this order, while the holder's timer
			// is reused.
			OrderCountdownListener countdownListener = new OrderCountdownListener(this, order, holder);
			// One timer is kept per holder and is created lazily on the first TO_BE_PAID bind,
			// with a period argument of 1000L.
			if (holder.countdownTimer == null) {
				holder.countdownTimer = new YTDTimer(1000L);
			}
			holder.countdownTimer.setIntervalListener(countdownListener);

			payAmountText = currencyUnit + YTDArithHelper.roundToString(order.getPayAmount(), 3, RoundingMode.HALF_UP);

		} else if ("COMPLETE_PAYMENT".equals(order.getOrderStatus())) {
			statusStr = h1_2.v(R.string.personal_complete_payment_order);
			holder.totalAmountTitle.setText(R.string.personal_need_to_pay_value);
			holder.statusText.setTextColor(ContextUtil.getColor(com.tellabex.tools.R.color.red4));
			holder.againOrderText.setVisibility(View.GONE);
			holder.deleteOrderText.setVisibility(View.GONE);
			holder.cancelOrderText.setVisibility(View.VISIBLE);
			// For COMPLETE_PAYMENT, cancel stays visible but is dimmed to half opacity and
			// disabled.
			holder.cancelOrderText.setAlpha(0.5f);
			holder.cancelOrderText.setEnabled(false);
			holder.continueOrderLayout.setVisibility(View.GONE);
			// Statuses without a countdown cancel and drop the holder's timer, so a reused holder
			// does not keep ticking for an order it no longer shows.
			if (holder.countdownTimer != null) {
				holder.countdownTimer.cancel();
				holder.countdownTimer = null;
			}

			payAmountText = currencyUnit + YTDArithHelper.roundToString(order.getPayAmount(), 3, RoundingMode.HALF_UP);

		} else if ("SUCCESS".equals(order.getOrderStatus())) {
			statusStr = h1_2.v(R.string.personal_success_order);
			holder.totalAmountTitle.setText(R.string.personal_have_paid_value);
			holder.statusText.setTextColor(ContextUtil.getColor(com.tellabex.tools.R.color.green2));
			holder.againOrderText.setVisibility(View.VISIBLE);
			holder.deleteOrderText.setVisibility(View.VISIBLE);
			holder.cancelOrderText.setVisibility(View.GONE);
			// Alpha and enabled state are reset because a recycled holder may still carry the
			// dimmed state from a COMPLETE_PAYMENT bind.
			holder.cancelOrderText.setAlpha(1);
			holder.cancelOrderText.setEnabled(true);
			holder.continueOrderLayout.setVisibility(View.GONE);
			if (holder.countdownTimer != null) {
				holder.countdownTimer.cancel();
				holder.countdownTimer = null;
			}

			payAmountText = currencyUnit + YTDArithHelper.roundToString(order.getPayAmount(), 3, RoundingMode.HALF_UP);

		} else {
			statusStr = h1_2.v(R.string.personal_failed_order);
			holder.totalAmountTitle.setText(R.string.personal_have_paid_value);
			holder.statusText.setTextColor(ContextUtil.getColor(com.tellabex.tools.R.color.red4));
			holder.againOrderText.setVisibility(View.GONE);
			holder.deleteOrderText.setVisibility(View.VISIBLE);
			holder.cancelOrderText.setVisibility(View.GONE);
			holder.cancelOrderText.setAlpha(1);
			holder.cancelOrderText.setEnabled(true);
			holder.continueOrderLayout.setVisibility(View.GONE);
			if (holder.countdownTimer != null) {
				holder.countdownTimer.cancel();
				holder.countdownTimer = null;
			}

			payAmountText = com.paypal.checkout.paymentbutton.a_2.h(currencyUnit,"0");
		}

		holder.statusText.setText(statusStr);

		String createTimeStamp = YTDDateUtils.stampToDate(String.valueOf(order.getCreateTimeStamp()));
		// The creation time is formatted into the string resource through the activity on top of
		// ActivityStack, not through the row view's context.
		String createTime = ActivityStack.getInstance().activities.peek().getString(R.string.personal_create_time_value, createTimeStamp);
		holder.createTimeText.setText(createTime);
		totalAmountText = YTDStringUtils.getCurrencyUnit(order.getCurrency())
				+ YTDArithHelper.roundToString(order.getTotalAmount(), 3, RoundingMode.HALF_UP);
		holder.totalAmountText.setText(totalAmountText);
		holder.nameText.setText(order.getOrderName());
		holder.payAmountText.setText(payAmountText);
	}

	@NonNull
	@Override
	public final OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info, parent, false);
		OrderViewHolder holder = new OrderViewHolder(view);
		// Each listener keeps this adapter and the holder, not a fixed position, so it acts on
		// whichever row the holder shows at tap time.
		holder.againOrderText.setOnClickListener(new MemberCenterClickListener(this, holder));
		holder.deleteOrderText.setOnClickListener(new DeleteOrderClickListener(this, holder));
		holder.cancelOrderText.setOnClickListener(new CancelOrderClickListener(this, holder));
		holder.continueOrderLayout.setOnClickListener(new PayOrderClickListener(this, holder));
		return holder;
	}

	@Override
	public final void onViewRecycled(@NonNull OrderViewHolder holder) {
		super.onViewRecycled(holder);
		// Stops the countdown when a row is recycled; the next TO_BE_PAID bind of this holder
		// creates a fresh timer.
		if (holder.countdownTimer != null) {
			holder.countdownTimer.cancel();
			holder.countdownTimer = null;
		}
	}

	public static final class OrderViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Non-null only while the holder shows a TO_BE_PAID order; the bind and recycle code
		 * cancel it before setting it to null.
		 */
		public YTDTimer countdownTimer;
		public final TextView statusText;
		public final TextView createTimeText;
		public final TextView nameText;
		public final TextView payAmountText;
		public final TextView totalAmountTitle;
		public final TextView totalAmountText;
		public final TextView againOrderText;
		public final TextView deleteOrderText;
		public final TextView cancelOrderText;
		public final TextView continueOrderText;
		public final LinearLayout continueOrderLayout;

		public OrderViewHolder(@NonNull View view) {
			super(view);
			statusText = view.findViewById(R.id.tv_order_status);
			createTimeText = view.findViewById(R.id.tv_create_time);
			nameText = view.findViewById(R.id.tv_name);
			payAmountText = view.findViewById(R.id.tv_pay_amount);
			totalAmountTitle = view.findViewById(R.id.tv_total_amount_title);
			totalAmountText = view.findViewById(R.id.tv_total_amount);
			againOrderText = view.findViewById(R.id.tv_again_order);
			deleteOrderText = view.findViewById(R.id.tv_delete_order);
			cancelOrderText = view.findViewById(R.id.tv_cancel_order);
			continueOrderText = view.findViewById(R.id.tv_continue_order);
			continueOrderLayout = view.findViewById(R.id.ll_continue_order);
		}
	}
}
