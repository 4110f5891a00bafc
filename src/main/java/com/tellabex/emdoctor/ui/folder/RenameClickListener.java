/*
 * Handles taps on a saved-video row's rename control: after throttling by the base class, it
 * forwards the holder's position at click time to the adapter's action listener as a rename
 * request.
 */
package com.tellabex.emdoctor.ui.folder;

import ui.input.ThrottledClickListener;

public final class RenameClickListener extends ThrottledClickListener {
    public final SavedVideoAdapter adapter;
    public final SavedVideoAdapter.ItemViewHolder holder;

    public RenameClickListener(SavedVideoAdapter savedVideoAdapter, SavedVideoAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = savedVideoAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onThrottledClick() {
        int adapterPosition = this.holder.getAdapterPosition();
        if (adapterPosition < 0) {
            return;
        }
        // The listener is read from the adapter at click time, so one assigned after this holder
        // was created is still reached; with none set the click does nothing.
        SavedVideoAdapter.ItemActionListener itemActionListener = this.adapter.listener;
        if (itemActionListener != null) {
            itemActionListener.onRename(adapterPosition);
        }
    }
}
