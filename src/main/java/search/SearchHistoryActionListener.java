/*
 * Implemented by the history's owner; HistoryTagAdapter calls both methods with the tag's adapter
 * position.
 */
package search;

/**
 * Told when a search-history tag is chosen or removed.
 */
public interface SearchHistoryActionListener {
    void onSelect(int position);

    void onDelete(int position, boolean allDelete);
}
