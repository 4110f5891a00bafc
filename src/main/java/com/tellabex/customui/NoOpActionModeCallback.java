/*
 * Action-mode callback that refuses every action mode and handles no items, so text-selection
 * menus do not appear; YTDEditText installs it when selection is disabled.
 */
package com.tellabex.customui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class NoOpActionModeCallback implements ActionMode.Callback {

    /**
     * Returning false here aborts the action mode before it is shown.
     */
    @Override
    public final boolean onCreateActionMode(android.view.ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked(android.view.ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(android.view.ActionMode actionMode) {
    }
}
