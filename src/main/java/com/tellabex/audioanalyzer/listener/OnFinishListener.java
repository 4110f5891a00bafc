package com.tellabex.audioanalyzer.listener;

/**
 * 完成回调
 */
public interface OnFinishListener {
    /**
     * 完成回调
     */
    void onFinish();
}
