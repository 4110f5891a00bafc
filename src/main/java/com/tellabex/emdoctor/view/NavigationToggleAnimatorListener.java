/*
 * Animator callbacks that swap the home screen's toggle icon around an expand or collapse
 * animation of the YTDRelativeLayout. At start, a layout that is not expanded gets
 * ic_home_bottom_more. At end, an expanded layout gets ic_home_bottom_close. The expanded flag is
 * read inside each callback, so the icon follows whatever the flag holds at that moment.
 */
package com.tellabex.emdoctor.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.home.YtdNavigationFragment;

import app.databinding.AbstractHomeBinding;

public final class NavigationToggleAnimatorListener extends AnimatorListenerAdapter {

    public final YTDRelativeLayout layout;

    public NavigationToggleAnimatorListener(YTDRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (layout.expanded) {
            if (layout.expandListener != null) {
                // The cast assumes the expand listener is a YtdNavigationFragment.ExpandListener,
                // since its fragment's binding holds the icon; any other listener type throws
                // ClassCastException.
                YtdNavigationFragment.ExpandListener listener = (YtdNavigationFragment.ExpandListener) layout.expandListener;
                ((AbstractHomeBinding) listener.fragment.binding).toggleIcon.setImageResource(R.mipmap.ic_home_bottom_close);
            }
        }
        // After completion, update again based on the final status
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Start animation, update image based on target status
        if (!layout.expanded) {
            if (layout.expandListener != null) {
                YtdNavigationFragment.ExpandListener listener = (YtdNavigationFragment.ExpandListener) layout.expandListener;
                ((AbstractHomeBinding) listener.fragment.binding).toggleIcon.setImageResource(R.mipmap.ic_home_bottom_more);
            }
        }
    }
}
