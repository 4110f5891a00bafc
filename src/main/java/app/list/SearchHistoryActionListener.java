/*
 * Row callbacks keyed by adapter position; the check callback also carries the new state.
 */
package app.list;

/**
 * Told when a row of the motor-model picker is tapped, and when its checked state changes.
 */
public interface SearchHistoryActionListener {
    void onItemClicked(int position);

    void onItemChecked(int position, boolean checked);
}
