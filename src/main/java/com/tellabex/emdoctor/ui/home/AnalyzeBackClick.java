package com.tellabex.emdoctor.ui.home;

import recording.BeforeStopRecordingCallback;

public final class AnalyzeBackClick extends BeforeStopRecordingCallback {
    public final YtdAnalyzeActivity host;

    public AnalyzeBackClick(YtdAnalyzeActivity host) {
        this.host = host;
    }

    /**
     * Before recording stops, this handler only leaves the analyze page.
     */
    @Override
    public final void onBeforeStop() {
        host.exitPage();
    }
}
