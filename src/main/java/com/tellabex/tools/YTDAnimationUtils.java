/*
 * Builds ObjectAnimators for views and starts them. setAnimation animates one float property with
 * a chosen interpolator, repeat count, repeat mode and delay, and also sets the view's camera
 * distance. initShowAnimation and initDismissAnim map a style name to a slide or scale animator.
 * They return null for an empty, "none" or unrecognized name, and startAnimation treats a null
 * animator as a no-op.
 */
package com.tellabex.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class YTDAnimationUtils {

    /**
     * Short form with no repeat, restart mode, the linear interpolator and no start delay.
     */
    public static ObjectAnimator setAnimation(View view, String property, float startValue, float endValue, int duration){
        return setAnimation(view, property, startValue, endValue, duration, 0, "restart",0, 0);
    }

    public static ObjectAnimator setAnimation(View view, String property, float startValue, float endValue, int duration, int repeat, String repeatMode, int repeatType, int startDelay){
        // clearAnimation cancels only a view Animation set on the view; it does not stop
        // ObjectAnimators already running on it.
        view.clearAnimation();
        BaseInterpolator interpolator;
        // repeatType chooses the interpolator, not the repeat: 1 accelerate, 2 decelerate, 3
        // bounce, 4 anticipate, 5 anticipate-overshoot, 6 overshoot. Any other value, including
        // the 0 sent by the short form, gives linear.
        switch (repeatType){
            case 1:
                interpolator = new AccelerateInterpolator();
                break;

            case 2:
                interpolator = new DecelerateInterpolator();
                break;

            case 3:
                interpolator = new BounceInterpolator();
                break;

            case 4:
                interpolator = new AnticipateInterpolator();
                break;

            case 5:
                interpolator = new AnticipateOvershootInterpolator();
                break;

            case 6:
                interpolator = new OvershootInterpolator();
                break;

            default:
                interpolator = new LinearInterpolator();
                break;
        }
        // property names a float property of the view, such as "alpha" or "rotationY", which
        // ObjectAnimator sets through its setter.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, startValue, endValue);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(startDelay);
        // A repeat of -1 means infinite, and 0 keeps the default of no repeat. Any other value is
        // passed through, so 2 plays the animation three times.
        if(repeat == -1){
            animator.setRepeatCount(ObjectAnimator.INFINITE);
        }else if(repeat != 0){
            animator.setRepeatCount(repeat);
        }
        // The mode is matched case-sensitively; any other string leaves the animator's default
        // restart mode.
        if("restart".equals(repeatMode)){
            animator.setRepeatMode(ObjectAnimator.RESTART);
        }else if("reverse".equals(repeatMode)){
            animator.setRepeatMode(ObjectAnimator.REVERSE);
        }
        // The camera distance controls how strong the perspective looks in rotationX and rotationY
        // animations. The value 16000 is passed through YTDUIDisplayHelper.dp2px using
        // ContextUtil's stored context, which init must already have set.
        int distance = 16000;
        view.setCameraDistance(YTDUIDisplayHelper.dp2px(ContextUtil.getContext(), distance));
        return animator;
    }



    /**
     * Each slide runs the translation from 0 outward: bottom by +max_y, top by -max_y, left by
     * -max_x and right by +max_x. Names are matched ignoring case, the same names
     * initShowAnimation uses.
     */
    public static ObjectAnimator initDismissAnim(View animView,
                                                 int max_y, int max_x, String dismissAnim){
        ObjectAnimator dismissAnimator = null;
        if (TextUtils.isEmpty(dismissAnim) || "none".equalsIgnoreCase(dismissAnim)) {
        } else if ("slideFromBottom".equalsIgnoreCase(dismissAnim)) {
            dismissAnimator = ObjectAnimator.ofFloat(animView,"translationY",0,max_y);
        } else if ("slideFromTop".equalsIgnoreCase(dismissAnim)) {
            dismissAnimator = ObjectAnimator.ofFloat(animView,"translationY",0,-max_y);

        } else if ("slideFromLeft".equalsIgnoreCase(dismissAnim)) {
            dismissAnimator = ObjectAnimator.ofFloat(animView,"translationX",0,-max_x);

        } else if ("slideFromRight".equalsIgnoreCase(dismissAnim)) {
            dismissAnimator = ObjectAnimator.ofFloat(animView,"translationX",0,max_x);

        }else if ("scaleFromArrow".equalsIgnoreCase(dismissAnim)){
            // The view is zeroed in scale at once. When the animator starts it sets the scale back
            // to 1, then shrinks it to 0 while alpha falls from 1 to 0.6.
            animView.setScaleX(0);
            animView.setScaleY(0);
            PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.6f);
            PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);
            PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
            dismissAnimator = ObjectAnimator.ofPropertyValuesHolder(animView, p1, p2, p3);
        }
        return dismissAnimator;
    }


    public static ObjectAnimator initShowAnimation(View animView,
                                    int max_y, int max_x, String showAnim){
        ObjectAnimator showAnimator = null;
        if (TextUtils.isEmpty(showAnim) || "none".equalsIgnoreCase(showAnim)) {
        } else if ("slideFromBottom".equalsIgnoreCase(showAnim)) {

            // Before the animator starts, setY puts the view's top at max_y. Once started,
            // translationY runs from max_y to 0, so with max_y 800 the view rises 800 px into its
            // laid-out place.
            animView.setY(max_y);

            showAnimator = ObjectAnimator.ofFloat(animView, "translationY", max_y, 0);

        } else if ("slideFromTop".equalsIgnoreCase(showAnim)) {
            animView.setY(-max_y);
            showAnimator = ObjectAnimator.ofFloat(animView, "translationY", -max_y, 0);

        }else if ("slideFromLeft".equalsIgnoreCase(showAnim)) {
            animView.setX(-max_x);
            showAnimator = ObjectAnimator.ofFloat(animView, "translationX", -max_x, 0);
        }else if ("slideFromRight".equalsIgnoreCase(showAnim)) {
            animView.setX(max_x);
            showAnimator = ObjectAnimator.ofFloat(animView, "translationX", max_x, 0);
        }else if ("scaleFromArrow".equalsIgnoreCase(showAnim)) {
            // Scale is zeroed first so the view stays invisible until the animator grows it from 0
            // to 1, with alpha rising from 0.6 to 1.
            animView.setScaleX(0);
            animView.setScaleY(0);
            PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("alpha", 0.6f, 1.0f);
            PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
            PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
            showAnimator = ObjectAnimator.ofPropertyValuesHolder(animView, p1, p2, p3);
        }
        return showAnimator;
    }



    /**
     * A new listener is added on each call, so starting the same animator twice runs the end
     * callback twice per end.
     */
    public static void startAnimation(ObjectAnimator animator, final AnimationEndListener listenerAdapter) {
        if (animator == null) {
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isCancel) {
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Argument-free callback that startAnimation invokes when an animation ends.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
