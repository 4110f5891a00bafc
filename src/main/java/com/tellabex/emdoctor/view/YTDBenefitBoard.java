/*
 * Shows two counts side by side, analyses on the left and reports on the right, each above its
 * label; callers set the texts through setAnalyzeNum and setReportNum.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellabex.emdoctor.R;

/**
 * 会员权益面板：分析次数与报告次数
 */
public class YTDBenefitBoard extends LinearLayout {

    public final TextView analyzeNumView;
    public final TextView reportNumView;

    public YTDBenefitBoard(Context context) {
        this(context, null);
    }

    public YTDBenefitBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        analyzeNumView = addItem(context, R.string.benefit_board_analyses);
        reportNumView = addItem(context, R.string.benefit_board_reports);
    }

    /**
     * One column: the count on top and its label below. Returns the count view.
     */
    public final TextView addItem(Context context, int labelRes) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView numView = new TextView(context);
        // The count is drawn in mainColor at 18sp; the label keeps the default TextView styling.
        numView.setTextColor(getResources().getColor(R.color.mainColor, null));
        numView.setTextSize(18);
        TextView labelView = new TextView(context);
        labelView.setText(labelRes);
        column.addView(numView);
        column.addView(labelView);
        // Width 0 with weight 1 gives every column an equal share of the board's width.
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Only the count view is returned and kept; the label never changes after it is set.
        return numView;
    }

    public final void setAnalyzeNum(String text) {
        analyzeNumView.setText(text);
    }

    public final void setReportNum(String text) {
        reportNumView.setText(text);
    }
}
