/*
 * Builds a list of expected eccentricity noise frequencies for one motor and matches a selected
 * spectrum point against it. setHzFrequency and setMotorParameter must be called before
 * createNoise. createNoise derives the rotation frequency from the run speed and adds its first
 * two multiples. It then adds ±1 and ±2 rotation-frequency sidebands around twice
 * operatingFrequency() and around each electromagnetic noise frequency, sorts the result and
 * records the search window. matchingNoise and createShowText read only the state createNoise left
 * behind; clear empties that state but keeps hzFrequency and the motor parameters.
 */
package com.tellabex.emdoctor.model.noise.eccentricity;

import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.noise.emf.YtdEmfNoiseModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.log.YTDLog;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 偏心噪音
 * 根据电机转速参数
 */
public class YtdBEccentricityNoiseSourceModel {
    /**
     * Candidate lines kept in ascending frequency order; matchingNoise relies on this order to
     * stop early.
     */
    private final List<YtdBEccentricityAnalysisModel> noiseDatas = new ArrayList<>();
    //允许的频率误差，半区间
    private double intervalFrequency;
    // 最小频率
    private double minFrequency = 0;
    // 最大频率
    private double maxFrequency = 0;
    /**
     * Tolerance set from outside. createNoise copies it into intervalFrequency, so changing it has
     * no effect until createNoise runs again.
     */
    private double hzFrequency;
    // 电机参数
    private YtdMotorParameterModel motorParameter;

    /**
     * 检测配置频率
     *
     * @param operatingFrequency frequency
     * @param frequencyConversion 转频
     * @param frequencys frequencys
     */
    private void checkFrequency(float operatingFrequency, float frequencyConversion, List<String> frequencys) {
        // (operatingFrequency + (φ * frequencyConversion)), φ = 1
        int phi = 1;
        // Adds centre ± 1·step and centre ± 2·step, where the first argument is the centre and the
        // second the step. Each value is compared as its two-decimal HALF_UP string, so values
        // that round to the same text are kept once, and zero or negative values are dropped.
        // Example: centre 200 with step 25 adds 225, 175, 250 and 150.
        float ckFrequency = operatingFrequency + (phi * frequencyConversion);
        String frequencyIn = YTDArithHelper.roundToString(String.valueOf(ckFrequency), 2, RoundingMode.HALF_UP);
        if (ckFrequency > 0 && !frequencys.contains(frequencyIn)) {
            frequencys.add(frequencyIn);
        }

        // (operatingFrequency - (φ * frequencyConversion))
        ckFrequency = operatingFrequency - (phi * frequencyConversion);
        frequencyIn = YTDArithHelper.roundToString(String.valueOf(ckFrequency), 2, RoundingMode.HALF_UP);
        if (ckFrequency > 0 && !frequencys.contains(frequencyIn)) {
            frequencys.add(frequencyIn);
        }

        // (operatingFrequency + (φ * frequencyConversion)), φ = 2
        phi = 2;
        ckFrequency = operatingFrequency + (phi * frequencyConversion);
        frequencyIn = YTDArithHelper.roundToString(String.valueOf(ckFrequency), 2, RoundingMode.HALF_UP);
        if (ckFrequency > 0 && !frequencys.contains(frequencyIn)) {
            frequencys.add(frequencyIn);
        }

        // (operatingFrequency - (φ * frequencyConversion))
        ckFrequency = operatingFrequency - (phi * frequencyConversion);
        frequencyIn = YTDArithHelper.roundToString(String.valueOf(ckFrequency), 2, RoundingMode.HALF_UP);
        if (ckFrequency > 0 && !frequencys.contains(frequencyIn)) {
            frequencys.add(frequencyIn);
        }
    }

    /**
     * 数据清理
     */
    public void clear() {
        this.noiseDatas.clear();
        this.minFrequency = 0;
        this.maxFrequency = 0;
        this.intervalFrequency = 0;
    }

    /**
     * 生成偏心噪音数据
     *
     * @param emfNoiseData emf噪音数据
     */
    public void createNoise(final List<YtdEmfNoiseModel> emfNoiseData) {
        // The tolerance is re-read from hzFrequency on each call because clear() sets
        // intervalFrequency to zero.
        this.intervalFrequency = this.hzFrequency;
        this.noiseDatas.clear();
        // Run speed is per minute, so dividing by 60 gives the rotation frequency in Hz, e.g. 1500
        // gives 25.
        float operatingFrequency = YTDParseUtil.parseFloat(this.motorParameter.getRunSpeed()) / 60F;
        float frequencyConversion = this.motorParameter.operatingFrequency();
        List<String> frequencys = new ArrayList<>();
        // The fundamental and its double are added without the positivity or duplicate check. The
        // list therefore always has at least two entries, and the get(0) below cannot fail.
        frequencys.add(YTDArithHelper.roundToString(String.valueOf(operatingFrequency), 2, RoundingMode.HALF_UP));
        frequencys.add(YTDArithHelper.roundToString(String.valueOf(operatingFrequency * 2),  2, RoundingMode.HALF_UP));
        // Sidebands around twice operatingFrequency(), spaced by the rotation frequency; with
        // operatingFrequency() 100 and rotation 25 this adds 225, 175, 250 and 150.
        checkFrequency(frequencyConversion * 2, operatingFrequency, frequencys);

        for (final YtdEmfNoiseModel emfData : emfNoiseData) {
            checkFrequency(emfData.getFrequency(), operatingFrequency, frequencys);
        }
        // Entries are sorted by parsed value, since string order would put "150.00" ahead of
        // "25.00"; matchingNoise needs ascending frequencies.
        frequencys.sort(Comparator.comparingDouble(YTDParseUtil::parseDouble));
        //转频
        float frequencyConversionOrder = frequencyConversion / YTDParseUtil.parseFloat(this.motorParameter.getPoleNum()) * 2f;
        for (int index = 0; index < frequencys.size(); index++) {
            YtdBEccentricityAnalysisModel analysisModel = new YtdBEccentricityAnalysisModel();
            analysisModel.setFrequency(YTDParseUtil.parseFloat(frequencys.get(index)));
            analysisModel.setFrequencyConversionOrder(analysisModel.getFrequency() / frequencyConversionOrder);
            this.noiseDatas.add(analysisModel);
            YTDLog.i("YtdNoiseAnalyserManager", String.format("偏心噪音，频率%.1f，转频阶次:%.1f", analysisModel.getFrequency(), analysisModel.getFrequencyConversionOrder()));
        }
        this.minFrequency = this.noiseDatas.get(0).getFrequency() - this.intervalFrequency;
        this.maxFrequency = this.noiseDatas.get(this.noiseDatas.size() - 1).getFrequency() + this.intervalFrequency;

    }

    /**
     * 噪音Label显示的文本，
     *
     * @param point              显示数据
     * @param eccentricityNoise  噪音类型
     * @return 需要显示的文本
     */
    public String createShowText(final PointValue point, final YtdBEccentricityNoiseModel eccentricityNoise) {
        // Rounds the clicked frequency and the matched order to whole numbers and leaves the
        // literal {index} placeholder in the text, giving e.g. "152Hz、{index}、6" followed by the
        // order label and the eccentricity label. The argument must carry an analysis model, as
        // one from matchingNoise does.
        int x = (int) Math.round(point.getX());
        int y = (int) Math.round(eccentricityNoise.getAnalysisModel().getFrequencyConversionOrder());
        return String.format("%dHz、%s、%d%s、%s", x, "{index}", y, h1_2.v(R.string.noise_order), h1_2.v(R.string.noise_b_eccentricity));
    }

    /**
     * 匹配噪音的数据模型,
     * 目前策略：取最小差值的阶次。
     *
     * @param point 选中的数据点。
     * @return 匹配得到的噪音模型.没有匹配到为null
     */
    public YtdBEccentricityNoiseModel matchingNoise(final PointValue point) {
        // Returns a new wrapper around the nearest line within intervalFrequency of the point, or
        // null when there is none.
        YtdBEccentricityNoiseModel result = null;
        // A point outside the precomputed window cannot be within tolerance of any line, so the
        // scan is skipped.
        if (point.getX() < this.minFrequency || point.getX() > this.maxFrequency) {
            return null;
        }
        double sh;
        double mm = 0;
        // Because lines are ascending, the first out-of-tolerance line after a match means every
        // later line is farther away, so the loop stops. Example: point 152 with tolerance 5
        // matches 150, and then 175, being 23 away, ends the scan.
        for (final YtdBEccentricityAnalysisModel noise : this.noiseDatas) {
            sh = Math.abs(point.getX() - noise.getFrequency());
            // Only a strictly smaller distance replaces the current match, so on a tie the lower
            // frequency wins.
            if (sh <= this.intervalFrequency) {
                if (result == null) {
                    result = new YtdBEccentricityNoiseModel();
                    result.setAnalysisModel(noise);
                    mm = sh;
                } else if (sh < mm) {
                    result.setAnalysisModel(noise);
                    mm = sh;
                }
            } else if (result != null) {
                // 不在范围内，且result赋值了，已经越过了匹配区间
                break;
            }
        }

        return result;
    }

    public void setHzFrequency(double hzFrequency) {
        this.hzFrequency = hzFrequency;
    }

    public void setMotorParameter(YtdMotorParameterModel motorParameter) {
        this.motorParameter = motorParameter;
    }
}
