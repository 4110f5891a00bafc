/*
 * Lays out RecyclerView items left to right and wraps to a new row when the next item would exceed
 * the manager's width. Every pass scraps all views and places every item again from the top,
 * tracking the running row width, the total height of finished rows and the tallest item in the
 * current row. Margins and item decoration insets are both taken out of each item's slot.
 */
package com.tellabex.customui.layoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

//流式布局
public class YTDFLowLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams(){
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped first, so each layout starts from an empty container and nothing
        // from the previous pass stays attached.
        detachAndScrapAttachedViews(recycler);
        //利用三个变量来不断累计总宽，计算出哪个方块需要换行
        int sumWidth = 0;
        int sumHeight = 0;
        int lineMaxHeight = 0;
        // Every item is measured and placed, not just those on screen, and no scroll offset is
        // applied.
        for (int i = 0; i < getItemCount(); i++) {
            View itemView = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            //添加到布局中
            addView(itemView);
            //获取itemView的宽和高
            measureChildWithMargins(itemView, 0, 0);
            int width = getDecoratedMeasuredWidth(itemView) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(itemView) + lp.topMargin + lp.bottomMargin;
            sumWidth = sumWidth + width;
            // Example with width 100 and items 40 wide: the first ends at 40 and the second at 80,
            // so both fit; the third would end at 120, so it starts a new row.
            if (sumWidth <= getWidth()) {
                // The slot runs from the previous running width to the new one; margins are
                // applied inside it, and decoration insets are removed at the layout call.
                int l = sumWidth - width + lp.getMarginStart();
                int t = sumHeight + lp.topMargin;
                int r = sumWidth - lp.getMarginEnd();
                int b = sumHeight + height - lp.bottomMargin;
                Rect decorInsets=new Rect(getLeftDecorationWidth(itemView), getTopDecorationHeight(itemView), getRightDecorationWidth(itemView), getBottomDecorationHeight(itemView));
                itemView.layout(l+decorInsets.left,t+decorInsets.top,r-decorInsets.right,b-decorInsets.bottom);
                lineMaxHeight = Math.max(lineMaxHeight, height);
            } else {
                // If nothing on the current row has set a height yet, the wrapping item's own
                // height is used as the row height to advance by.
                lineMaxHeight = lineMaxHeight == 0 ? height : lineMaxHeight;
                sumHeight += lineMaxHeight;
                int l = lp.leftMargin;
                int r = width - lp.rightMargin;
                Rect decorInsets=new Rect(getLeftDecorationWidth(itemView), getTopDecorationHeight(itemView), getRightDecorationWidth(itemView), getBottomDecorationHeight(itemView));
                itemView.layout(l+decorInsets.left,lp.topMargin + sumHeight+decorInsets.top,r-decorInsets.right,sumHeight + height - lp.bottomMargin-decorInsets.bottom);

                // The wrapped item starts the new row, so its height and width seed the trackers
                // for the following items.
                lineMaxHeight = height;
                sumWidth = width;
            }
        }
    }


}
