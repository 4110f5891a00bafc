/*
 * Stop tap on the analyze record toolbar: the toolbar goes to RECORD_IDLE, then an attached
 * YtdAnalyzeActivity.RecordListener's activity ends the recording through
 * samplingManager.stopRecord.
 */
package com.tellabex.emdoctor.view;

import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;

import ui.input.ThrottledClickListener;

public final class RecordAnalyzeStopAction extends ThrottledClickListener {

    public final YTDToolbarRecordView recordToolbar;

    public RecordAnalyzeStopAction(YTDToolbarRecordView toolbar) {
        this.recordToolbar = toolbar;
    }

    @Override
    public void onThrottledClick() {
        // 0: idle
        recordToolbar.setRecordStatus(RecordStatus.RECORD_IDLE);
        // The toolbar state changes even when no listener is attached.
        if (recordToolbar.recordStatusListener != null) {
            YtdAnalyzeActivity.RecordListener listener = (YtdAnalyzeActivity.RecordListener) recordToolbar.recordStatusListener;
            listener.activity.samplingManager.stopRecord();
        }
    }
}
