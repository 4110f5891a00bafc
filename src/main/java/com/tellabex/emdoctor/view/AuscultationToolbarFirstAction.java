/*
 * Click handler built on ThrottledClickListener that forwards a tap to the auscultation toolbar's
 * listener as onExpandReport, and does nothing while no listener is set.
 */
package com.tellabex.emdoctor.view;

import ui.input.ThrottledClickListener;

public final class AuscultationToolbarFirstAction extends ThrottledClickListener {

    public final YTDToolbarAuscultationView auscultationToolbar;

    public AuscultationToolbarFirstAction(YTDToolbarAuscultationView auscultationToolbar) {
        this.auscultationToolbar = auscultationToolbar;
    }

    @Override
    public void onThrottledClick() {
        if (auscultationToolbar.auscultationListener != null) {
            auscultationToolbar.auscultationListener.onExpandReport();
        }
    }
}
