/*
 * A LinearLayoutManager that swallows and logs exceptions thrown during child layout and vertical
 * scrolling instead of letting them crash the list. Layout catches only IndexOutOfBoundsException,
 * while scrolling catches any Exception.
 */
package com.tellabex.customui.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.tools.log.YTDLog;

/**
 * 适用 RecyclerView
 * 忽略布局子 View 时发生的 java.lang.IndexOutOfBoundsException 以及滚动时发生的异常
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            YTDLog.log(e);
        }
    }
    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(delta, recycler, state);
        } catch (Exception e) {
            YTDLog.log(e);
            // Reporting 0 tells RecyclerView the scroll consumed no distance, so a failed scroll
            // leaves the list where it was.
            return 0;
        }
    }
}
