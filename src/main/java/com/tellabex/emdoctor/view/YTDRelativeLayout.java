/*
 * A rounded, outlined panel that switches between two stored positions when tapped or flung
 * vertically. Touches go to a GestureDetector whose callbacks call toggle, which flips expanded
 * and starts a 300 ms decelerating animation from one location to the other. The animator's update
 * listener receives this view and the parent's height captured at start. setStartLocation and
 * setEndLocation should be called before the first toggle, since both default to 0.
 */
package com.tellabex.emdoctor.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import app.ui.dialog.HeightAnimatorListener;
import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDUIDisplayHelper;

public class YTDRelativeLayout extends RelativeLayout {

    public int startLocation;
    public int endLocation;

    public GestureDetector gestureDetector;

    /**
     * Starts false, so the first toggle animates from endLocation to startLocation.
     */
    public boolean expanded;

    public ExpandListener expandListener;

    public YTDRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings with 10 px or less of vertical travel between the down and up events are
                // ignored and not consumed.
                if (Math.abs(e2.getY() - e1.getY()) > 10) {
                    toggle();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                toggle();
                return true;
            }
        };

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Corner radius and stroke width are given in dp and converted to pixels for the current
        // display.
        gradientDrawable.setCornerRadius(YTDUIDisplayHelper.dp2px(getContext(), 24));
        gradientDrawable.setStroke((int) YTDUIDisplayHelper.dp2px(getContext(), 1), getContext().getColor(R.color.grey_btn));
        gradientDrawable.setColor(getContext().getColor(R.color.bg_grey101));
        setBackground(gradientDrawable);
        gestureDetector = new GestureDetector(getContext(), onGestureListener);
    }

    public void setStartLocation(int location) {
        this.startLocation = location;
    }

    public void setEndLocation(int location) {
        this.endLocation = location;
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so this view must sit in a RelativeLayout parent.
     */
    private void setLayoutParamsHeight(int h) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        layoutParams.height = h;
        setLayoutParams(layoutParams);
    }

    public static void applyHeight(YTDRelativeLayout bottomSheet, int value) {
        bottomSheet.setLayoutParamsHeight(value);
    }

    public final void animateValue(int duration, float startVal, float endVal) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startVal, endVal);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // The parent must already be laid out when the animation starts, otherwise the captured
        // height is 0.
        View vg = (View) getParent();
        int parentHeight = vg.getHeight();
        valueAnimator.addUpdateListener(new HeightAnimatorListener(this, parentHeight));
        valueAnimator.addListener(new NavigationToggleAnimatorListener(this));
        valueAnimator.start();
    }

    public final void toggle() {
        if (expanded) {
            expanded = false;
            animateValue(300, (float) startLocation, (float) endLocation);
        } else {
            expanded = true;
            animateValue(300, (float) endLocation, (float) startLocation);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Declares no methods, and expandListener is never assigned in this class.
     */
    public interface ExpandListener {

    }
}
