/*
 * Pause and resume tap on the folder record toolbar that, unlike the analyze screen, drives the
 * activity's SamplingManager directly. The toolbar moves from RECORDING to RECORD_PAUSE, and from
 * anything else to RECORDING. The manager's own status then picks the call. The activity's status
 * is updated only on the pause and resume branches, not on stopSampling or startSampling.
 */
package com.tellabex.emdoctor.view;

import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.emdoctor.viewmodel.folder.YtdFolderViewModel;

import ui.input.ThrottledClickListener;

public final class RecordFolderToggleAction extends ThrottledClickListener {

    public final YTDToolbarRecordFolderView recordFolderToolbar;

    public RecordFolderToggleAction(YTDToolbarRecordFolderView toolbar) {
        this.recordFolderToolbar = toolbar;
    }

    @Override
    public void onThrottledClick() {
        // 1: recording, 2: paused
        if (recordFolderToolbar.recordStatus == RecordStatus.RECORDING) {
            recordFolderToolbar.setRecordStatus(RecordStatus.RECORD_PAUSE);
            if (recordFolderToolbar.recordStatusListener != null) {
                YtdFolderActivity activity = ((YtdFolderActivity.RecordListener) recordFolderToolbar.recordStatusListener).activity;
                SamplingManager samplingManager = activity.samplingManager;
                // A manager status of 1 or 2 marks the activity RECORD_PAUSE and pauses the
                // recording; any other status only stops sampling.
                if (samplingManager.getRecordStatus() != 1 && samplingManager.getRecordStatus() != 2) {
                    samplingManager.stopSampling();
                } else {
                    activity.setRecordStatus(RecordStatus.RECORD_PAUSE);
                    samplingManager.pauseRecord();
                }
            }
        } else {
            recordFolderToolbar.setRecordStatus(RecordStatus.RECORDING);
            if (recordFolderToolbar.recordStatusListener != null) {
                YtdFolderActivity activity = ((YtdFolderActivity.RecordListener) recordFolderToolbar.recordStatusListener).activity;
                SamplingManager samplingManager = activity.samplingManager;
                // A paused manager resumes recording. Any other status is handled as a fresh
                // start: the view model's analyzerParams are loaded before startSampling, so
                // sampling runs with the current parameters.
                if (samplingManager.getRecordStatus() == RecordStatus.RECORD_PAUSE) {
                    activity.setRecordStatus(RecordStatus.RECORDING);
                    samplingManager.resumeRecord();
                } else {
                    samplingManager.setAnalyzerParam(((YtdFolderViewModel) activity.viewModel).analyzerParams);
                    samplingManager.startSampling();
                }
            }
        }
    }
}
