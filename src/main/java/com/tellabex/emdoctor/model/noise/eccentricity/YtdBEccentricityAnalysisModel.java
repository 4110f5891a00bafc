/*
 * Holds one candidate eccentricity noise line: its frequency in Hz and that frequency divided by
 * the rotation frequency (转频). Both values are filled in by
 * YtdBEccentricityNoiseSourceModel.createNoise.
 */
package com.tellabex.emdoctor.model.noise.eccentricity;

/**
 * 偏心相关分析
 */
public class YtdBEccentricityAnalysisModel {

    /**
     * 偏心噪音频率
     */
    private float frequency;
    /**
     * 转频阶次：频率 / 转频
     */
    private float frequencyConversionOrder;

    public float getFrequency() {
        return frequency;
    }

    public float getFrequencyConversionOrder() {
        return frequencyConversionOrder;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyConversionOrder(float frequencyConversionOrder) {
        this.frequencyConversionOrder = frequencyConversionOrder;
    }
}
