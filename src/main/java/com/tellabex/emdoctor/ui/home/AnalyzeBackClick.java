/*
 * Callback whose action tells the analyze activity it was built with to leave its page.
 */
package com.tellabex.emdoctor.ui.home;

import app.callback.BeforeStopRecordingCallback;

public final class AnalyzeBackClick extends BeforeStopRecordingCallback {
    public final YtdAnalyzeActivity host;

    public AnalyzeBackClick(YtdAnalyzeActivity host) {
        this.host = host;
    }

    @Override
    public final void onAction() {
        host.exitPage();
    }
}
