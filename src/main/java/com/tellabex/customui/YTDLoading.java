/*
 * Loading indicator shown as a dialog fragment: a spinning image plus either a full-screen text
 * variant or a small one, chosen by the "isFillScreen" argument. onCreateDialog supplies a
 * SilentDialog, and onCreateView strips the window of title, background, dimming and padding,
 * builds an endless rotation, and inflates the layout. The animation set lives only as long as the
 * view and is cancelled in onDestroyView. Arguments must be set before the view is created, since
 * they are read without a null check.
 */
package com.tellabex.customui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tellabex.emdoctor.R;

import ui.input.SilentDialog;

public class YTDLoading extends DialogFragment {
    /**
     * Rebuilt in each onCreateView and dropped in onDestroyView.
     */
    public AnimationSet spinAnimationSet;
    public final String lockTag = "YTDLock";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SilentDialog(requireContext(), getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                // Window becomes untitled, transparent, undimmed, unpadded, full width and content
                // height.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.0f);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        spinAnimationSet = new AnimationSet(true);

        // Rotates about the image centre, one turn per 1000 ms; a repeat count of -1 repeats
        // forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0,
                359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1000);
        final LinearInterpolator interpolator = new LinearInterpolator();
        // Sharing a linear interpolator on the set keeps the spin at constant speed.
        spinAnimationSet.setInterpolator(interpolator);
        spinAnimationSet.addAnimation(rotateAnimation);
        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.ytd_loading, container);
        ImageView imageView = view.findViewById(R.id.iv_ing);
        imageView.startAnimation(spinAnimationSet);
        TextView full_text = view.findViewById(R.id.fill_loading);
        RelativeLayout min_text = view.findViewById(R.id.small_loading);

        // A missing key reads false, which shows the small variant.
        boolean isFillScreen = getArguments().getBoolean("isFillScreen");
        full_text.setVisibility(isFillScreen ? View.VISIBLE : View.GONE);
        min_text.setVisibility(isFillScreen ? View.GONE : View.VISIBLE);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the endless spin so it does not outlive the view.
        if (spinAnimationSet != null) {
            spinAnimationSet.cancel();
            spinAnimationSet = null;
        }
    }
}
