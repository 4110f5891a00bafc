/*
 * Plain click listener with no throttling that passes a tap on to the analyze toolbar's
 * analyzeListener.onCaptureClick when that listener is set.
 */
package com.tellabex.emdoctor.view;

import android.view.View;

public final class ToolbarAnalyzeSecondClickListener implements View.OnClickListener {

    public final YTDToolbarAnalyze analyze;

    public ToolbarAnalyzeSecondClickListener(YTDToolbarAnalyze analyze) {
        this.analyze = analyze;
    }

    @Override
    public void onClick(View v) {
        if (analyze.analyzeListener != null) {
            analyze.analyzeListener.onCaptureClick();
        }
    }
}
