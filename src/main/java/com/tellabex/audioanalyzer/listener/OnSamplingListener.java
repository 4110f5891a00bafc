package com.tellabex.audioanalyzer.listener;

/**
 * 采样回调
 */
public interface OnSamplingListener {

    /**
     * 采样回调
     */
    void onUpdate(double[] data, double decibels);
}
