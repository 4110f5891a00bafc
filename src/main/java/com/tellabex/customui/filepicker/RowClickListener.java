/*
 * Handles a tap on a whole row. For a file it flips the row's checkbox before passing the position
 * to the adapter's listener; for a directory it passes the position straight on. The flip comes
 * first so the click handler sees the tapped row's new check state when it clears the other rows.
 */
package com.tellabex.customui.filepicker;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {

    public final FileListAdapter adapter;
    public final FileListAdapter.FileViewHolder holder;

    public RowClickListener(FileListAdapter adapter, FileListAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        FileListAdapter.FileViewHolder viewHolder = this.holder;
        int position = viewHolder.getAdapterPosition();
        // A position of -1 (no position) or one past the end of a list that was just replaced is
        // ignored, so no stale index reaches the listener.
        if (position >= 0) {
            FileListAdapter adapter = this.adapter;
            if (position < adapter.files.size()) {
                if (adapter.files.get(position).isFile()) {
                    viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
                }

                adapter.listener.onItemClick(position);
            }
        }
    }
}
