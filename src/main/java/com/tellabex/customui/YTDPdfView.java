/*
 * PDF view carrying a fit mode: it starts as BOTH, and setFitMode picks HEIGHT for 1 and WIDTH for
 * any other value.
 */
package com.tellabex.customui;

import android.content.Context;
import android.util.AttributeSet;

import pdfutil.FitMode;
import pdfview.BasePdfView;

public class YTDPdfView extends BasePdfView {

    public YTDPdfView(Context context, AttributeSet set) {
        super(context, set);
    }

    public FitMode fitMode = FitMode.BOTH;

    public void setFitMode(int model) {
        if (model == 0) {
            fitMode = FitMode.WIDTH;
        } else if (model == 1) {
            fitMode = FitMode.HEIGHT;
        } else {
            fitMode = FitMode.WIDTH;
        }
    }
}
