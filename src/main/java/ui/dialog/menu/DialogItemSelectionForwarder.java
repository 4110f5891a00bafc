/*
 * Item listener that dismisses its dialog first and then forwards the chosen index to the dialog's
 * current itemSelectionListener. The call is skipped when no listener is set.
 */
package ui.dialog.menu;

import app.selection.ItemSelectionListener;

public final class DialogItemSelectionForwarder implements ItemSelectionListener {

    public final BottomMenuDialog dialog;

    public DialogItemSelectionForwarder(BottomMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(int index) {
        dialog.dismiss();
        ItemSelectionListener l = dialog.itemSelectionListener;
        if (l != null) {
            l.onItemSelected(index);
        }
    }
}
