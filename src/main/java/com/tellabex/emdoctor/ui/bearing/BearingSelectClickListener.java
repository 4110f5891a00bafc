/*
 * Handles a tap on a bearing row: it marks only that row's model as selected, redraws the list,
 * then tells the item listener which position was chosen.
 */
package com.tellabex.emdoctor.ui.bearing;

import com.tellabex.emdoctor.model.parameter.YtdBearingModel;

import ui.input.ThrottledClickListener;

import java.util.List;

public final class BearingSelectClickListener extends ThrottledClickListener {
    public final BearingListAdapter adapter;
    public final BearingListAdapter.BearingViewHolder holder;

    public BearingSelectClickListener(BearingListAdapter listAdapter, BearingListAdapter.BearingViewHolder bearingViewHolder) {
        super();
        adapter = listAdapter;
        holder = bearingViewHolder;
    }

    @Override
    public void onThrottledClick() {
        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            return;
        }
        List<YtdBearingModel> bearings = adapter.bearings;
        // Single selection: with three bearings and a tap on position 1, the flags become false,
        // true, false, clearing any earlier choice.
        for (int i = 0; i < bearings.size(); i++) {
            YtdBearingModel bearingModel = bearings.get(i);
            bearingModel.setSelected(i == pos);
        }
        // All rows are rebound because both the old and the new selection change. The listener
        // runs afterwards, so it sees the updated flags.
        adapter.notifyDataSetChanged();
        BearingListAdapter.BearingItemListener listener = adapter.itemListener;
        //item选中事件
        if (listener != null) {
            listener.onItemSelect(pos);
        }
    }
}
