/*
 * Analysis toolbar combining a TabLayout with analyze, capture and full-screen icons. Tab
 * selection and each icon click go to separate listener objects built with this view, and
 * AnalyzeListener declares one callback for each of these four inputs. setFullScreenBtn ties
 * whether the full-screen icon can be used to the selected tab.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.tellabex.emdoctor.R;

public class YTDToolbarAnalyze extends LinearLayout {

    public TabLayout tabLayout;
    public ImageView analyzeIcon;
    public ImageView captureIcon;
    public ImageView fullScreenIcon;

    public AnalyzeListener analyzeListener;

    public YTDToolbarAnalyze(Context context, AttributeSet attrs) {
        super(context, attrs);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_analyze, this, true);
        tabLayout = v.findViewById(R.id.tl_analyze);
        analyzeIcon = v.findViewById(R.id.iv_analyze);
        captureIcon = v.findViewById(R.id.iv_capture);
        fullScreenIcon = v.findViewById(R.id.iv_full_screen);

        tabLayout.addOnTabSelectedListener(new ToolbarAnalyzeTabListener(this));
        analyzeIcon.setOnClickListener(new ToolbarAnalyzeSecondClickListener(this));
        captureIcon.setOnClickListener(new ToolbarAnalyzeFirstClickListener(this));
        fullScreenIcon.setOnClickListener(new ToolbarAnalyzeThirdClickListener(this));
    }

    public void setAnalyzeStatus(boolean analyze) {
        // Shows the stop image while analysis is running and the start image otherwise.
        analyzeIcon.setImageResource(analyze ? R.mipmap.ic_stop_analyze : R.mipmap.ic_start_analyze);
    }

    public void setAnalyzeListener(AnalyzeListener analyzeListener) {
        this.analyzeListener = analyzeListener;
    }

    public void setFullScreenBtn(boolean enable) {
        // The icon is dimmed and made unclickable when tab 2 is selected or enable is true, so
        // passing true disables it; it is clickable only with enable false on another tab.
        if (tabLayout.getSelectedTabPosition() == 2 || enable) {
            fullScreenIcon.setClickable(false);
            fullScreenIcon.setAlpha(0.4f);
        } else {
            fullScreenIcon.setClickable(true);
            fullScreenIcon.setAlpha(1f);
        }
    }

    public void setSelectedTabPosition(int position) {
        // Selecting through the TabLayout notifies the tab listener registered in the constructor,
        // the same as a user tap.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }

    public int getSelectedTabPosition() {
        return tabLayout.getSelectedTabPosition();
    }

    public interface AnalyzeListener {

        void onAnalyzeClick();

        void onCaptureClick();

        void onFullScreenClick();

        void onTabSelected(int position);
    }
}
