/*
 * Throttled click handler that only dismisses the given BottomMenuDialog; the dialog uses it for
 * its cancel view.
 */
package ui.dialog.menu;

import ui.input.ThrottledClickListener;

public final class DismissOnClickListener extends ThrottledClickListener {

    public final BottomMenuDialog dialog;

    public DismissOnClickListener(BottomMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onThrottledClick() {
        dialog.dismiss();
    }
}
