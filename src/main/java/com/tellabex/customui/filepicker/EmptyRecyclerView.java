/*
 * A RecyclerView that shows emptyView when its adapter reports zero items and hides it otherwise.
 * setAdapter moves a single shared observer from the old adapter to the new one. The empty view is
 * re-evaluated on setAdapter, on setEmptyView and on each whole-dataset change notification.
 */
package com.tellabex.customui.filepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
    public static final int DEFAULT_FLAG = 0;
    public View emptyView;

    public final DataObserver dataObserver = new DataObserver();

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing until both an empty view and an adapter are set. An item count of 0 makes the
     * view VISIBLE, and any count above 0 makes it GONE.
     */
    public final void refreshEmptyView() {
        if (emptyView != null && getAdapter() != null) {
            emptyView.setVisibility(
                    getAdapter().getItemCount() > DEFAULT_FLAG ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter currentAdapter = getAdapter();
        // Detached from the old adapter first, so later changes in that adapter no longer toggle
        // this view.
        if (currentAdapter != null) {
            currentAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        refreshEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        refreshEmptyView();
    }

     private class DataObserver extends RecyclerView.AdapterDataObserver {

         /**
          * Only this callback is overridden, so range notifications such as item inserts or
          * removals do not refresh the empty view; only notifyDataSetChanged does.
          */
         @Override
        public final void onChanged() {
            refreshEmptyView();
        }
    }
}
