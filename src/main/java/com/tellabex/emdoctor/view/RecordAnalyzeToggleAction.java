/*
 * Pause and resume tap on the analyze record toolbar. From RECORDING it moves to RECORD_PAUSE and
 * calls YtdAnalyzeActivity.pauseRecord. From any other state, idle included, it moves to RECORDING
 * and calls resumeRecord. The activity calls run only with a RecordListener attached, but the
 * toolbar state changes either way.
 */
package com.tellabex.emdoctor.view;

import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;

import ui.input.ThrottledClickListener;

public final class RecordAnalyzeToggleAction extends ThrottledClickListener {

    public final YTDToolbarRecordView recordToolbar;

    public RecordAnalyzeToggleAction(YTDToolbarRecordView toolbar) {
        this.recordToolbar = toolbar;
    }

    @Override
    public void onThrottledClick() {
        // 1: recording, 2: paused
        if (recordToolbar.recordStatus == RecordStatus.RECORDING) {
            recordToolbar.setRecordStatus(RecordStatus.RECORD_PAUSE);
            if (recordToolbar.recordStatusListener != null) {
                YtdAnalyzeActivity.pauseRecord(((YtdAnalyzeActivity.RecordListener) recordToolbar.recordStatusListener).activity);
            }
        } else {
            recordToolbar.setRecordStatus(RecordStatus.RECORDING);
            if (recordToolbar.recordStatusListener != null) {
                YtdAnalyzeActivity.resumeRecord(((YtdAnalyzeActivity.RecordListener) recordToolbar.recordStatusListener).activity);
            }
        }
    }
}
