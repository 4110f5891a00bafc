/*
 * Predicts the noise lines that a switching frequency produces around the motor's operating
 * frequency, and matches spectrum points against them. Calls go setMotorParameter, clear,
 * createNoise, then matchingNoise, which reads the list and range that createNoise built;
 * createShowText labels a match.
 */
package com.tellabex.emdoctor.model.noise.fsw;

import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.tools.YTDParseUtil;

import java.util.ArrayList;
import java.util.List;

public class YtdFswNoiseSourceModel {
    // fsw估算使用
    private YtdMotorParameterModel motorParameter;
    /**
     * Bounds of all predicted lines, widened by intervalFrequency at the end of createNoise;
     * matchingNoise rejects points outside them before it scans the list.
     */
    private double maxFrequency;
    private double minFrequency;
    /**
     * Half-width of each match window: a quarter of the operating frequency, so 12.5 Hz at 50 Hz.
     */
    private double intervalFrequency;
    private final List<YtdFswAnalysisModel> noiseDatas = new ArrayList<>();

    /**
     * Resets the range to 0 and 0, which createNoise takes to mean no line has been seen yet;
     * without clear, the earlier range carries into the next run.
     */
    public void clear() {
        noiseDatas.clear();
        minFrequency = 0;
        maxFrequency = 0;
        intervalFrequency = 0;
    }

    public void createNoise() {
        float operatingFrequency = motorParameter.operatingFrequency();
        intervalFrequency = operatingFrequency * 0.25;

        float value = YTDParseUtil.parseFloat(motorParameter.getSwitchFrequency());
        // The switch frequency is taken in kHz and turned into whole Hz, so "8" gives 8000; zero
        // or a negative value skips the loop and leaves the list empty.
        int tempValue = (int) (value * 1000);

        noiseDatas.clear();
        // Example: 8000 Hz and 50 Hz allow c=1 and c=2 (16050 <= 20000). Odd c uses d 1, 3, 5, 7,
        // 9 and even c uses 2, 4, 6, 8, 10, giving ten lines and a range of 7537.5 to 16512.5 Hz.
        for (int c = 1; tempValue > 0 && c * tempValue + operatingFrequency <= 20000; c++) {
            int d = c % 2 == 0 ? 2 : 1;
            for (int i = d; i <= 10; i += 2) {
                float noiseFrequency = c * tempValue + i * operatingFrequency;
                float noiseFrequencyM = c * tempValue - i * operatingFrequency;
                if (minFrequency == 0 && maxFrequency == 0) {
                    minFrequency = noiseFrequencyM;
                    maxFrequency = noiseFrequency;
                } else {
                    minFrequency = Math.min(minFrequency, noiseFrequencyM);
                    minFrequency = Math.min(minFrequency, noiseFrequency);
                    maxFrequency = Math.max(maxFrequency, noiseFrequencyM);
                    maxFrequency = Math.max(maxFrequency, noiseFrequency);
                }

                YtdFswAnalysisModel dateModel = new YtdFswAnalysisModel();
                dateModel.setCValue(c);
                dateModel.setDValue(i);
                dateModel.setFrequency(noiseFrequency);
                dateModel.setFrequencyM(noiseFrequencyM);

                noiseDatas.add(dateModel);
            }
        }

        // 区间两端各放宽一点点
        minFrequency -= intervalFrequency;
        maxFrequency += intervalFrequency;
    }

    public String createShowText(PointValue point, YtdFswNoiseModel noiseModel) {
        int frequencyValue = (int) Math.round(point.getX());
        // The "{index}" text stays in the result as a literal placeholder.
        return String.format("%dHz、%s、%d%s%s%d", frequencyValue, "{index}", noiseModel.getAnalysisModel().getCValue(),
                h1_2.v(R.string.type_of_noise_x_cf),
                noiseModel.isFSWAddFrequencyNoise() ? "+" : "-",
                noiseModel.getAnalysisModel().getDValue());
    }

    public YtdFswNoiseModel matchingNoise(PointValue point) {
        // The first hit in list order wins, checking the sum before the difference; e.g. 7960 Hz
        // falls in 7950 +/- 12.5 and returns c=1, d=1 with the flag false.
        if (point.getX() >= minFrequency && point.getX() <= maxFrequency) {
            for (YtdFswAnalysisModel model : noiseDatas) {
                if (point.getX() >= model.getFrequency() - intervalFrequency && point.getX() <= model.getFrequency() + intervalFrequency) {
                    YtdFswNoiseModel noiseModel = new YtdFswNoiseModel();
                    noiseModel.setAnalysisModel(model);
                    noiseModel.setFSWAddFrequencyNoise(true);
                    return noiseModel;
                }

                if (point.getX() >= model.getFrequencyM() - intervalFrequency &&
                        point.getX() <= model.getFrequencyM() + intervalFrequency) {
                    YtdFswNoiseModel noiseModel = new YtdFswNoiseModel();
                    noiseModel.setAnalysisModel(model);
                    noiseModel.setFSWAddFrequencyNoise(false);
                    return noiseModel;
                }
            }
        }
        return null;
    }

    public void setMotorParameter(YtdMotorParameterModel motorParameter) {
        this.motorParameter = motorParameter;
    }
}
