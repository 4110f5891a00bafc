/*
 * Stores a checkbox's new state in the adapter's checkedStates at the position fixed at
 * construction. The position must stay inside that array, which is replaced on every directory
 * change.
 */
package com.tellabex.customui.filepicker;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final FileListAdapter adapter;
    public final int position;

     public CheckChangeListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.checkedStates[position] = isChecked;
    }
}
