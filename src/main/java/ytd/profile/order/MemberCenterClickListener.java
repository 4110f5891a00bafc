/*
 * Handles the row's again button by routing to the member center screen. It does so only when the
 * holder is bound to a row and the adapter has an action listener set.
 */
package ytd.profile.order;

import app.router.RouteRequest;

import ui.input.ThrottledClickListener;

import ytd.profile.order.OrderListAdapter.OrderViewHolder;

public final class MemberCenterClickListener extends ThrottledClickListener {

	public final OrderListAdapter adapter;
	public final OrderViewHolder holder;

	public MemberCenterClickListener(OrderListAdapter adapter, OrderViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onThrottledClick() {
		if (holder.getAdapterPosition() < 0) return;
		if (adapter.listener != null) {
			RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
			routeRequest.setRoute("/app/profile/memberCenter");
			routeRequest.navigate();
		}
	}
}
