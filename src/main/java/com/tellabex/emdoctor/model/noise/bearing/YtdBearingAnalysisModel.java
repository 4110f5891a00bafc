/*
 * Holds one theoretical feature frequency built by the bearing noise generator. It carries a
 * YtdBearingNoiseHzType code and an integer order: 1 and up for entries in a harmonic series, 0
 * for single entries. The matcher compares measured points against the frequency and turns the
 * code into a defect flag.
 */
package com.tellabex.emdoctor.model.noise.bearing;

/**
 * @className: YtdBearingAnalysisModel
 * @description: 轴承噪声特征数据信息.
 */
public class YtdBearingAnalysisModel {

    private int noiseHzType;
    private double frequency;
    private int dValue;

    public YtdBearingAnalysisModel(@YtdBearingNoiseHzType int type,
                                   double frequency, int d) {
        this.noiseHzType = type;
        this.frequency = frequency;
        this.dValue = d;
    }

    public int getDValue() {
        return dValue;
    }

    public double getFrequency() {
        return frequency;
    }

    public int getNoiseHzType() {
        return noiseHzType;
    }

    public void setDValue(int dValue) {
        this.dValue = dValue;
    }

    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public void setNoiseHzType(int noiseHzType) {
        this.noiseHzType = noiseHzType;
    }
}
