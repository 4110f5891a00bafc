/*
 * Callbacks from a recording: elapsed seconds, completion with its save path, and a save decision.
 */
package com.tellabex.audioanalyzer.listener;

/**
 * 录音大量数据回调。
 *
 */
public interface OnRecordPcmListener {

    void onCallSeconds(float seconds);

    void onComplete(String savePath,  boolean isDirectSave);

    boolean onSaveControl(SaveExecutor mSaveExecutor);
}
