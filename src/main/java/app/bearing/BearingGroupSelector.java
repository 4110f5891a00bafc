/*
 * Click handler for a bearing library row. It marks the clicked library selected and all others
 * unselected, redraws the list, then passes the index to the adapter's itemListener.
 */
package app.bearing;

import ui.input.ThrottledClickListener;

public final class BearingGroupSelector extends ThrottledClickListener {

    public final BearingGroupAdapter adapter;
    public final BearingGroupAdapter.BearingGroupViewHolder viewHolder;

    public BearingGroupSelector(BearingGroupAdapter adapter, BearingGroupAdapter.BearingGroupViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onThrottledClick() {
        int position = viewHolder.getAdapterPosition();
        if (position < 0) return;

        for (int i = 0; i < adapter.bearingLibs.size(); i++) {
            adapter.bearingLibs.get(i).setSelected(i == position);
        }
        // Unlike the bearing row handler, clicking the library that is already selected still
        // redraws and notifies.
        adapter.notifyDataSetChanged();

        if (adapter.itemListener != null) {
            adapter.itemListener.onItemSelected(position);
        }
    }
}
