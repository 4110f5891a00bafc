package com.tellabex.emdoctor.view;

import com.google.android.material.tabs.TabLayout;

public final class ToolbarAnalyzeTabListener implements TabLayout.d_2 {

    public final YTDToolbarAnalyze analyze;

    public ToolbarAnalyzeTabListener(YTDToolbarAnalyze analyze) {
        this.analyze = analyze;
    }

    @Override
    public void c() {

    }

    @Override
    public void a() {

    }

    /**
     * Only selection is forwarded, as tab.d. The other two callbacks do nothing.
     */
    @Override
    public void b(TabLayout.f tab) {
        if (analyze.analyzeListener != null) {
            analyze.analyzeListener.onTabSelected(tab.d);
        }
    }
}
