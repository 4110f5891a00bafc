/*
 * Turns a throttled row click into the adapter's own listener call: kind 0 opens a saved recording
 * through SavedVideoAdapter, kind 1 reports a motor model click through MotorModelAdapter, and any
 * other kind does nothing. The row is read from the holder at click time, so it names the row's
 * current position rather than where it was bound.
 */
package ui;

import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.ui.folder.SavedVideoAdapter;
import com.tellabex.emdoctor.ui.motormodel.MotorModelAdapter;

import ui.input.ThrottledClickListener;

/**
 * Row click of a list adapter, chosen by kind; adapter and holder must be the types the case
 * casts them to.
 */
public final class ItemCheckListener extends ThrottledClickListener {
    public final Object adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ItemCheckListener(Object adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onThrottledClick() {
        // A holder no longer bound to a row reports -1; such clicks are dropped.
        int position = holder.getAdapterPosition();
        if (position < 0) return;
        switch (kind) {
            case 0: {
                // With no listener set on the adapter the click is simply ignored.
                SavedVideoAdapter.ItemActionListener listener = ((SavedVideoAdapter) adapter).listener;
                if (listener != null) {
                    listener.onOpen(position);
                }
                break;
            }
            case 1: {
                MotorModelAdapter.OnModelActionListener listener = ((MotorModelAdapter) adapter).listener;
                if (listener != null) {
                    listener.onItemClick(position);
                }
                break;
            }
        }
    }
}
