/*
 * Single-method callback that carries the selected item's position to its owner.
 */
package app.selection;

/**
 * Told which item of a list was selected.
 */
public interface ItemSelectionListener {
    void onItemSelected(int position);
}
