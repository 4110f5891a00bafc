/*
 * Animator update callback that sets a layout's height to the fixed start height minus the
 * animator's current value. For example, with a start of 500 and an animation running from 0 to
 * 200, the layout shrinks from 500 to 300.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;

import com.tellabex.emdoctor.view.YTDRelativeLayout;

// 高度动画回调：起始值减去动画当前值作为新高度
public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final YTDRelativeLayout layout;
    public final int startHeight;

    public HeightAnimatorListener(YTDRelativeLayout layout, int startHeight) {
        this.layout = layout;
        this.startHeight = startHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, as produced by ValueAnimator.ofFloat, or this cast
        // fails.
        int height = (int) (startHeight - (float) animation.getAnimatedValue());
        YTDRelativeLayout.applyHeight(layout, height);
    }
}
