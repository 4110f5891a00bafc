/*
 * Tab listener for the analyze toolbar's TabLayout that reports the zero-based position of each
 * newly selected tab to analyzeListener.onTabSelected, skipped while no listener is set.
 */
package com.tellabex.emdoctor.view;

import com.google.android.material.tabs.TabLayout;

public final class ToolbarAnalyzeTabListener implements TabLayout.OnTabSelectedListener {

    public final YTDToolbarAnalyze analyze;

    public ToolbarAnalyzeTabListener(YTDToolbarAnalyze analyze) {
        this.analyze = analyze;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Only selection is forwarded, as tab.getPosition(). The other two callbacks do nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tapping the current tab again is not reported.
        if (analyze.analyzeListener != null) {
            analyze.analyzeListener.onTabSelected(tab.getPosition());
        }
    }
}
