/*
 * Single-method callback that hands the chosen row's position to the list's owner.
 */
package app.list;

/**
 * Told which row of a motor-model name list was chosen.
 */
public interface ItemSelectionListener {
    void onModelSelected(int position);
}
