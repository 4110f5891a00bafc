/*
 * Stop tap on the folder record toolbar: the toolbar goes to RECORD_IDLE, then an attached
 * YtdFolderActivity.RecordListener's activity ends the recording through
 * samplingManager.stopRecord.
 */
package com.tellabex.emdoctor.view;

import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;

import ui.input.ThrottledClickListener;

public final class RecordFolderStopAction extends ThrottledClickListener {

    public final YTDToolbarRecordFolderView recordFolderToolbar;

    public RecordFolderStopAction(YTDToolbarRecordFolderView toolbar) {
        this.recordFolderToolbar = toolbar;
    }

    @Override
    public void onThrottledClick() {
        // 0: idle
        recordFolderToolbar.setRecordStatus(RecordStatus.RECORD_IDLE);
        // The toolbar state changes even when no listener is attached.
        if (recordFolderToolbar.recordStatusListener != null) {
            YtdFolderActivity.RecordListener listener = (YtdFolderActivity.RecordListener) recordFolderToolbar.recordStatusListener;
            listener.activity.samplingManager.stopRecord();
        }
    }
}
