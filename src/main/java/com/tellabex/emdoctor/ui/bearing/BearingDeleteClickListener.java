/*
 * Forwards a tap on a row's delete icon to the adapter's item listener, passing the row's current
 * adapter position.
 */
package com.tellabex.emdoctor.ui.bearing;

import ui.input.ThrottledClickListener;

public final class BearingDeleteClickListener extends ThrottledClickListener {
    public final BearingListAdapter adapter;
    public final BearingListAdapter.BearingViewHolder holder;

    public BearingDeleteClickListener(BearingListAdapter listAdapter, BearingListAdapter.BearingViewHolder bearingViewHolder) {
        super();
        adapter = listAdapter;
        holder = bearingViewHolder;
    }

    @Override
    public void onThrottledClick() {
        // The position is read at tap time, so a rebound holder reports its current row. A
        // detached holder reports a negative position, and returning then keeps -1 from reaching
        // onItemDelete, where the search screen treats -1 as delete-all.
        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            return;
        }
        BearingListAdapter.BearingItemListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onItemDelete(pos);
        }
    }
}
