/*
 * Watches the search text and, whenever it becomes null or empty, sets the view model's isEmpty
 * flag to false; non-empty text changes nothing.
 */
package com.tellabex.emdoctor.ui.folder;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.tellabex.emdoctor.viewmodel.folder.YtdSearchVideoViewModel;

/**
 * The search box's text: once it is emptied the search history shows again instead of the
 * results.
 */
public final class SearchTextObserver implements Observer<Object> {
    public final YtdSearchVideoActivity activity;

    public SearchTextObserver(YtdSearchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object text) {
        // The value must be a CharSequence or the cast throws; null counts as empty.
        if (TextUtils.isEmpty((CharSequence) text)) {
            ((YtdSearchVideoViewModel) activity.viewModel).isEmpty.set(Boolean.FALSE);
        }
    }
}
