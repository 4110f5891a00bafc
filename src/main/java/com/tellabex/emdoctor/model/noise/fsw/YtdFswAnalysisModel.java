/*
 * Holds one predicted switching-noise line. YtdFswNoiseSourceModel.createNoise sets c and d as the
 * two multiples, stores the sum c times switch plus d times operating frequency in frequency, and
 * stores the difference in frequencyM.
 */
package com.tellabex.emdoctor.model.noise.fsw;

public class YtdFswAnalysisModel {
    private int cValue;
    private int dValue;
    private float frequency;
    private float frequencyM;

    public int getCValue() {
        return cValue;
    }

    public int getDValue() {
        return dValue;
    }

    public float getFrequency() {
        return frequency;
    }

    public float getFrequencyM() {
        return frequencyM;
    }

    public void setCValue(int cValue) {
        this.cValue = cValue;
    }

    public void setDValue(int dValue) {
        this.dValue = dValue;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyM(float frequencyM) {
        this.frequencyM = frequencyM;
    }
}
