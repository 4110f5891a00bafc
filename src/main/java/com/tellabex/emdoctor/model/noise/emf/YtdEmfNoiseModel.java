/*
 * Holds one electromagnetic noise line after grouping: its frequency, its order relative to
 * rotation frequency, a comma-separated spatial order list, and newline-separated
 * "order[stator,rotor]" source lines. YtdEmfNoiseSourceModel builds these and keeps them sorted by
 * frequency. Its matchingNoise returns the stored instances, so setters on a matched object change
 * the source model's data.
 */
package com.tellabex.emdoctor.model.noise.emf;

import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.emdoctor.R;

/**
 * 电磁力噪音
 */
public class YtdEmfNoiseModel {
    // 电磁力噪音名称
    private String noiseName;
    // 频率
    private float frequency;
    // 转频阶次
    private float frequencyConversionOrder;
    // 空间阶次
    private String spatialOrder;
    // 阶次来源
    private String orderSource;

    public float getFrequency() {
        return frequency;
    }

    public float getFrequencyConversionOrder() {
        return frequencyConversionOrder;
    }

    /**
     * An empty or null name is filled once from h1_2.v with the electromagnetic-noise string id
     * and then kept.
     */
    public String getNoiseName() {
        if (TextUtils.isEmpty(noiseName)) {
            noiseName = h1_2.v(R.string.pdf_type_of_noise_e);
        }
        return noiseName;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getSpatialOrder() {
        return spatialOrder;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyConversionOrder(float frequencyConversionOrder) {
        this.frequencyConversionOrder = frequencyConversionOrder;
    }

    public void setNoiseName(String noiseName) {
        this.noiseName = noiseName;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setSpatialOrder(String spatialOrder) {
        this.spatialOrder = spatialOrder;
    }

}
