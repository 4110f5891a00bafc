/*
 * Forwards a row tap to the adapter's listener using the holder's current adapter position.
 * Positions below 0 (no position) or past the end of adapter.files are ignored, for example when
 * the view is detached or the list was just replaced.
 */
package com.tellabex.customui.filepicker;

import android.view.View;

public final class ItemViewClickListener implements View.OnClickListener {

    public final FileListAdapter adapter;
    public final FileListAdapter.FileViewHolder holder;

    public ItemViewClickListener(FileListAdapter adapter, FileListAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        FileListAdapter.FileViewHolder viewHolder = this.holder;
        int position = viewHolder.getAdapterPosition();
        if (position >= 0) {
            FileListAdapter adapter = this.adapter;
            if (position < adapter.files.size()) {
                adapter.listener.onItemClick(position);
            }
        }
    }
}
