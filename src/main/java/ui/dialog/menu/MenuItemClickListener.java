/*
 * Throttled row click that reads the holder's current adapter position and passes it to the
 * adapter's itemSelectionListener, if one is set.
 */
package ui.dialog.menu;

import com.tellabex.tools.log.YTDLog;

import ui.input.ThrottledClickListener;

public final class MenuItemClickListener extends ThrottledClickListener {

    public final MenuAdapter menuAdapter;
    public final MenuAdapter.MenuViewHolder viewHolder;

    public MenuItemClickListener(MenuAdapter menuAdapter,
                                 MenuAdapter.MenuViewHolder viewHolder) {
        this.menuAdapter = menuAdapter;
        this.viewHolder = viewHolder;

    }

    @Override
    public final void onThrottledClick() {
        int position = viewHolder.getAdapterPosition();
        // A negative position means the holder is no longer bound to a row, so the click is logged
        // and dropped.
        if (position < 0) {
            YTDLog.e("itemOnClick", "click too fast");
            return;
        }

        if (menuAdapter.itemSelectionListener != null) {
            menuAdapter.itemSelectionListener.onItemSelected(position);
        }
    }
}
