/*
 * One observer class serves several buttons of the full-screen analysis, told apart by kind: 21
 * stops the recording, and every other kind calls stopAndFinish.
 */
package com.tellabex.emdoctor.ui.home.full;

import androidx.lifecycle.Observer;
import com.tellabex.audioanalyzer.model.RecordStatus;

/**
 * Buttons of the full-screen analysis: 22 back (hands the state back and closes), 21 stop the
 * recording (its save dialog follows).
 */
public final class FullAnalyzeObserver implements Observer<Object> {
    public final int kind;
    public final YtdFullAnalyzeActivity activity;

    public FullAnalyzeObserver(int kind, YtdFullAnalyzeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 21:
                // The status goes to idle before the sampling manager is told to stop, and the
                // return keeps kind 21 from also finishing the activity.
                activity.setRecordStatus(RecordStatus.RECORD_IDLE);
                activity.samplingManager.stopRecord();
                return;
            default:
                activity.stopAndFinish();
        }
    }
}
