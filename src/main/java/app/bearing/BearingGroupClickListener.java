/*
 * Click handler for a BearingListAdapter row. It makes the clicked bearing the selected one and
 * clears the flag on every other bearing, redraws the list and reports the position to the
 * adapter's itemListener.
 */
package app.bearing;

import android.view.View;

import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.emdoctor.ui.bearing.BearingListAdapter;

public final class BearingGroupClickListener implements View.OnClickListener {
    public final BearingListAdapter adapter;
    public final BearingListAdapter.BearingViewHolder viewHolder;

    public BearingGroupClickListener(BearingListAdapter adapter, BearingListAdapter.BearingViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        int position = viewHolder.getAdapterPosition();
        // A negative position means the holder is not bound to a row right now, so the click is
        // ignored.
        if (position >= 0) {
            boolean changed = false;
            for (int i = 0; i < adapter.bearings.size(); i++) {
                YtdBearingModel model = adapter.bearings.get(i);
                if (i == position) {
                    // Clicking the already selected item does nothing
                    if (model.isSelected()) {
                        // Leaving here also skips the redraw and the listener; rows before
                        // position have already been cleared by then.
                        return;
                    }
                    changed = true;
                    model.setSelected(true);
                } else {
                    model.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
            BearingListAdapter.BearingItemListener listener = adapter.itemListener;
            if (listener != null) {
                // Reached only when the clicked bearing was not already selected.
                listener.onItemChecked(position, changed);
            }
        }
    }
}
