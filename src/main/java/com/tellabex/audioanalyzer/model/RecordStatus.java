package com.tellabex.audioanalyzer.model;

/**
 * 录音状态
 */
public @interface RecordStatus {
    /**
     * 未开始
     */
    int RECORD_IDLE = 0;

    /**
     * 开始录音
     */
    int RECORDING = 1;

    /**
     * 暂停录制
     */
    int RECORD_PAUSE = 2;
}
