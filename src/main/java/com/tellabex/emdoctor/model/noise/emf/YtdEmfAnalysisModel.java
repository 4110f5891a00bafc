/*
 * Holds one intermediate electromagnetic force term that YtdEmfNoiseSourceModel.analysisEmf forms
 * from one rotor harmonic and one stator harmonic. It records the force frequency, that frequency
 * over the rotation frequency, and the absolute spatial order of the combined wave. It also
 * records the rotor harmonic number 2s+1 and the two spatial orders it was formed from.
 * analysisEmf then groups these terms by frequency into YtdEmfNoiseModel entries.
 */
package com.tellabex.emdoctor.model.noise.emf;

/**
 * 电磁力相关分析
 */
public class YtdEmfAnalysisModel {

    /**
     * 电磁力频率
     */
    private float frequency;
    /**
     * 转频阶次：频率 / 转频
     */
    private float frequencyConversionOrder;
    /**
     * 电磁力空间阶次
     */
    private int emfSpatialOrder;
    /**
     * 转子谐波次数，取 2k+1
     */
    private float rotorSpacesNum;
    /**
     * 电磁力空间阶次的转子空间阶次
     */
    private float rotorSpatialOrder;
    /**
     * 电磁力空间阶次的定子空间阶次
     */
    private float statorSpatialOrder;

    /**
     * Holds the absolute value of a rotor-stator sum or difference, truncated to int, so
     * analysisEmf only produces values from 0 to 8.
     */
    public int getEmfSpatialOrder() {
        return emfSpatialOrder;
    }

    public float getFrequency() {
        return frequency;
    }

    public float getFrequencyConversionOrder() {
        return frequencyConversionOrder;
    }

    public float getRotorSpacesNum() {
        return rotorSpacesNum;
    }

    public float getRotorSpatialOrder() {
        return rotorSpatialOrder;
    }

    /**
     * Can be negative when it comes from the (1 − ratio) stator branch; YtdEmfNoiseSourceModel
     * truncates it to int when building labels.
     */
    public float getStatorSpatialOrder() {
        return statorSpatialOrder;
    }

    public void setEmfSpatialOrder(int emfSpatialOrder) {
        this.emfSpatialOrder = emfSpatialOrder;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyConversionOrder(float frequencyConversionOrder) {
        this.frequencyConversionOrder = frequencyConversionOrder;
    }

    public void setRotorSpacesNum(float rotorSpacesNum) {
        this.rotorSpacesNum = rotorSpacesNum;
    }

    public void setRotorSpatialOrder(float rotorSpatialOrder) {
        this.rotorSpatialOrder = rotorSpatialOrder;
    }

    public void setStatorSpatialOrder(float statorSpatialOrder) {
        this.statorSpatialOrder = statorSpatialOrder;
    }
}
