/*
 * Wraps a matched YtdFswAnalysisModel with a flag that tells which of its two frequencies matched,
 * plus a display name.
 */
package com.tellabex.emdoctor.model.noise.fsw;

import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.emdoctor.R;

public class YtdFswNoiseModel {
    private YtdFswAnalysisModel analysisModel;

    /**
     * True for a match on frequency and false for a match on frequencyM; createShowText prints +
     * or - from it.
     */
    private boolean isFSWAddFrequencyNoise;

    private String noiseName;

    public YtdFswAnalysisModel getAnalysisModel() {
        return analysisModel;
    }

    public String getNoiseName() {
        // A null or empty name is replaced once from R.string.diagnose_converter_switch_f and kept
        // in the field, so later calls reuse it.
        if (TextUtils.isEmpty(noiseName)) {
            return noiseName = h1_2.v(R.string.diagnose_converter_switch_f);
        }

        return noiseName;
    }

    public boolean isFSWAddFrequencyNoise() {
        return isFSWAddFrequencyNoise;
    }

    public void setAnalysisModel(YtdFswAnalysisModel analysisModel) {
        this.analysisModel = analysisModel;
    }

    public void setFSWAddFrequencyNoise(boolean FSWAddFrequencyNoise) {
        isFSWAddFrequencyNoise = FSWAddFrequencyNoise;
    }

    public void setNoiseName(String noiseName) {
        this.noiseName = noiseName;
    }
}
