/*
 * Flow layout that places visible children left to right and starts a new row when the next child,
 * with its margins, would pass the layout's measured width. onMeasure runs the row-breaking pass
 * only to total the row heights, and onLayout repeats the same pass to position each child, so
 * both must keep identical wrap rules. Children are sized by their natural size through the static
 * helpers, not by this layout's constraints. GONE children take no space in either pass.
 */
package com.tellabex.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class YTDAutoItemLayout extends LinearLayout {

    public YTDAutoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 测量高度
     */
    public static int measureHeight(View view) {
        // A zero UNSPECIFIED spec on both axes lets the view report its natural height with no
        // parent limit; note it re-measures the view as a side effect.
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(height, height);
        height = view.getMeasuredHeight();
        return height;
    }

    /**
     * 测量宽度
     */
    public static int measureWidth(View view) {
        // Same unconstrained measure as measureHeight, returning the natural width.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, width);
        width = view.getMeasuredWidth();
        return width;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // width is the x where the next child's start margin begins, height is the top of the
        // current row, and height_parent is the tallest child (with vertical margins) in that row.
        int width = 0;
        int height = 0;
        int height_parent = 0;
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;//如果是隐藏的，直接过滤
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            int start_x = width + layoutParams.getMarginStart();
            int end_x = start_x + measureWidth(child);
            // Wrap test: with measured width 300, a row ending at 250, start and end margins of 10
            // and a child 60 wide, 250+10+60+10 = 330 > 300, so the child starts a new row.
            if (end_x + layoutParams.getMarginEnd() > getMeasuredWidth()) {
                //如果当前的宽度大于屏幕的宽度，就另起一行
                width = layoutParams.getMarginStart();
                // The finished row's height is added before height_parent is reset to this child,
                // so the new row starts below the previous row's tallest item.
                height = height + height_parent;
                height_parent = Math.max(layoutParams.topMargin + measureHeight(child) + layoutParams.bottomMargin, 0);
                child.layout(width, height + layoutParams.topMargin, width + measureWidth(child), height + layoutParams.topMargin + measureHeight(child));
                //第一行的最后一个元素需要使用RightMargin来设置边距
                width = width + measureWidth(child) + layoutParams.getMarginEnd();
            } else {
                //如果当前的宽度小于屏幕的宽度，就继续添加
                height_parent = Math.max(layoutParams.topMargin + measureHeight(child) + layoutParams.bottomMargin, height_parent);
                // Child is placed after its start margin, and the cursor then advances past its
                // width and end margin.
                child.layout(width + layoutParams.getMarginStart(), height + layoutParams.topMargin, width + layoutParams.getMarginStart() + measureWidth(child), height + layoutParams.topMargin + measureHeight(child));
                width = width + layoutParams.getMarginStart() + measureWidth(child) + layoutParams.getMarginEnd();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes the width that the wrap test reads; only the height is replaced
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //当流式管理包裹内部的的元素不需要显示的时候，流式布局的高度应该减小
        int width = 0;//统计宽度
        int height = 0;//统计高度
        int width_parent = 0;
        int height_parent = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;//如果是隐藏的，直接过滤
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            int start_x = width + layoutParams.getMarginStart();
            int end_x = start_x + measureWidth(child);
            // Same wrap test and cursor advance as onLayout, so the measured height matches the
            // rows onLayout produces.
            if (end_x + layoutParams.getMarginEnd() > getMeasuredWidth()) {
                //如果当前的宽度大于屏幕的宽度，就另起一行
                height = height + height_parent;
                width_parent = 0;
                // width_parent was just zeroed, so the max only keeps the new row height from
                // going below zero.
                height_parent = Math.max(layoutParams.topMargin + measureHeight(child) + layoutParams.bottomMargin, width_parent);
                //第一行的最后一个元素需要使用RightMargin来设置边距
                width = width_parent + layoutParams.getMarginStart() + measureWidth(child) + layoutParams.getMarginEnd();
            } else {
                //如果当前的宽度小于屏幕的宽度，就继续添加
                height_parent = Math.max(layoutParams.topMargin + measureHeight(child) + layoutParams.bottomMargin, height_parent);
                width_parent = width + layoutParams.getMarginStart();
                width = width_parent + measureWidth(child) + layoutParams.getMarginEnd();
            }
        }
        // height counts only finished rows, so the last row is added here; rows of 40 and 30 give
        // 40 + 30 = 70. With no visible child both are 0.
        if (height_parent == 0) {
            setMeasuredDimension(getMeasuredWidth(), height);
        } else {
            setMeasuredDimension(getMeasuredWidth(), height + height_parent);
        }
    }
}
