/*
 * Two holders for the same search text, one per observing mechanism. Both start empty, so an
 * observer gets nothing until the first edit.
 */
package app.search;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

/**
 * The text of a search box: the binding writes every edit into textField and textLiveData, and
 * the screen observes textLiveData to search again.
 */
public final class SearchTextHandler {
    public final ObservableField<String> textField = new ObservableField<>();
    public final MutableLiveData<String> textLiveData = new MutableLiveData<>();
}
