/*
 * Wraps one matched eccentricity result for display.
 * YtdBEccentricityNoiseSourceModel.matchingNoise creates it around the closest analysis model.
 */
package com.tellabex.emdoctor.model.noise.eccentricity;

import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.emdoctor.R;

/**
 * 偏心噪音
 */
public class YtdBEccentricityNoiseModel {
    //偏心噪音名称
    private String noiseName;

    // 分析模型
    private YtdBEccentricityAnalysisModel analysisModel;

    public YtdBEccentricityAnalysisModel getAnalysisModel() {
        return analysisModel;
    }

    /**
     * An empty or null name is filled once from h1_2.v with the eccentricity-noise string id and
     * then kept, so later calls return the same value.
     */
    public String getNoiseName() {
        if (TextUtils.isEmpty(noiseName)) {
            noiseName = h1_2.v(R.string.diagnose_eccentricity_noise);
        }
        return noiseName;
    }

    public void setAnalysisModel(YtdBEccentricityAnalysisModel analysisModel) {
        this.analysisModel = analysisModel;
    }

    public void setNoiseName(String noiseName) {
        this.noiseName = noiseName;
    }
}
