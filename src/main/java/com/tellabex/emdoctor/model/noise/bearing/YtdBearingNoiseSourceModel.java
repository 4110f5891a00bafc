/*
 * Builds, for each configured bearing, a table of theoretical defect frequencies, harmonics and
 * sidebands sorted by frequency, then classifies measured spectrum points against those tables.
 * Callers set the motor parameters and the tolerance, then call createNoise to build the tables
 * and their bounds. matchingNoise checks a point's x value against the front table, and against
 * the back table when the two geometries differ. It merges both results into one
 * YtdBearingNoiseModel whose mask holds one flag per matched defect. clear resets the tables,
 * bounds, tolerance and equality flag between configurations.
 */
package com.tellabex.emdoctor.model.noise.bearing;

import helpers.FileUtils;

import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDParseUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * @className: YtdBearingNoiseSourceModel
 * @description: 轴承噪声源匹配工具类.
 */
public class YtdBearingNoiseSourceModel {

    private YtdMotorParameterModel motorParameter;
    /**
     * Copied into intervalFrequency only when createNoise runs, so changing it afterwards has no
     * effect until the tables are rebuilt.
     */
    private double hzFrequency;
    /**
     * Kept in ascending frequency order; the matcher's early exit depends on it.
     */
    private final List<YtdBearingAnalysisModel> noiseFrontDatas = new ArrayList<>();
    /**
     * Lowest and highest table frequency, widened by the tolerance. Both stay 0 until a table is
     * built, and that rejects every positive point.
     */
    private double minFrontFrequency;
    private double maxFrontFrequency;
    private final List<YtdBearingAnalysisModel> noiseBackDatas = new ArrayList<>();
    private double minBackFrequency;
    private double maxBackFrequency;
    /**
     * Largest distance in Hz between a point and a theoretical frequency that still counts as a
     * match.
     */
    private double intervalFrequency;
    /**
     * True with only the front bearing, or with two bearings of equal geometry.
     */
    private boolean isSameBearing;

    /**
     * Requires setMotorParameter and createNoise first. With two equal bearings only the front
     * table exists, so the front result is returned as it is; otherwise the front and back results
     * are merged. Example: front gives mask 2 and back gives mask 128. The front model is returned
     * with 2|128|1 = 131 and keeps the front frequency and layout code.
     */
    public YtdBearingNoiseModel matchingNoise(PointValue p) {
        // 1 when the geometries differ, 0 when they are equal. The checks below override this when
        // only one bearing exists; a front-only motor counts as equal and then becomes code 2.
        @YtdBearingType
        int type = !isSameBearing ? YtdBearingType.YTDBearingMixType : YtdBearingType.YTDBearingSameType;
        if (this.motorParameter.getFrontBearing() != null && this.motorParameter.getBackBearing() == null) {
            type = YtdBearingType.YTDBearingOnlyFrontType;
        }
        if (this.motorParameter.getFrontBearing() == null && this.motorParameter.getBackBearing() != null) {
            type = YtdBearingType.YTDBearingOnlyBackType;
        }
        YtdBearingNoiseModel frontNoise = null;
        YtdBearingNoiseModel backNoise = null;
        if (this.motorParameter.getFrontBearing() != null && YTDListUtils.isNoEmpty(this.noiseFrontDatas)) {
            frontNoise = matchingNoise(p, this.noiseFrontDatas, this.minFrontFrequency, this.maxFrontFrequency, type, true);
        }
        // Also taken for a front-only motor, which checkSameBearing reports as equal, so the back
        // table is never consulted then.
        if (this.isSameBearing) return frontNoise;
        if (this.motorParameter.getBackBearing() != null && YTDListUtils.isNoEmpty(this.noiseBackDatas)) {
            backNoise = matchingNoise(p, this.noiseBackDatas, this.minBackFrequency, this.maxBackFrequency, type, false);
        }
        // The mix bit is forced on when both ends matched, so the label gets the general title
        // even if each side matched only one defect.
        if (frontNoise != null && backNoise != null) {
            frontNoise.setNoiseType(frontNoise.getNoiseType() | backNoise.getNoiseType());
            if ((frontNoise.getNoiseType() & YtdBearingNoiseType.YTDBearingNoiseMixType) == 0) {
                frontNoise.setNoiseType(frontNoise.getNoiseType() | YtdBearingNoiseType.YTDBearingNoiseMixType);
            }
            return frontNoise;
        }
        if (frontNoise != null) return frontNoise;
        return backNoise;
    }

    public void setHzFrequency(double hz) {
        this.hzFrequency = hz;
    }

    public void setMotorParameter(YtdMotorParameterModel para) {
        this.motorParameter = para;
    }

    /**
     * Scans the sorted table from the lowest frequency. The first entry within the tolerance
     * creates the result. Later entries within the tolerance can move the reported frequency to a
     * closer one and add their flag. Example: x = 100, tolerance 2, entries at 99 (outer), 101.5
     * (inner) and 105. 99 creates mask 2 at distance 1. 101.5 is farther, so the frequency stays
     * 99 but the mask becomes 2|4|1 = 7. 105 is out of range and ends the scan.
     */
    private YtdBearingNoiseModel matchingNoise(PointValue point,
                                               List<YtdBearingAnalysisModel> data, double minFrequency,
                                               double maxFrequency, @YtdBearingType int type, boolean isFront) {
        YtdBearingNoiseModel model = null;

        if (point.getX() < minFrequency || point.getX() > maxFrequency) {
            return model;
        }

        double minInterval = 0;

        for (YtdBearingAnalysisModel item : data) {
            double pointFrequency = point.getX();
            double noiseFrequency = item.getFrequency();
            double interval = Math.abs(pointFrequency - noiseFrequency);
            if (interval <= this.intervalFrequency) {
                if (model == null) {
                    model = new YtdBearingNoiseModel();
                    model.setBearingType(type);
                    model.setFrequency(item.getFrequency());
                    model.setNoiseType(bearingNoiseHzTypeToNoiseType(item.getNoiseHzType(), isFront));
                    minInterval = interval;
                } else {
                    // Strict comparison keeps the earlier, lower frequency when two distances tie.
                    if (interval < minInterval) {
                        model.setFrequency(item.getFrequency());
                        minInterval = interval;
                    }
                    int noiseType = bearingNoiseHzTypeToNoiseType(item.getNoiseHzType(), isFront);
                    // When the entry's flag differs from the current mask, the flag is ORed in if
                    // it is absent and the mix bit is set. Two entries of the same kind, such as
                    // two outer sidebands, therefore keep one flag and no mix bit.
                    if (model.getNoiseType() != noiseType) {
                        if ((model.getNoiseType() & noiseType) == 0) {
                            model.setNoiseType(model.getNoiseType() | noiseType);
                        }
                        if ((model.getNoiseType() & YtdBearingNoiseType.YTDBearingNoiseMixType) == 0) {
                            model.setNoiseType(model.getNoiseType() | YtdBearingNoiseType.YTDBearingNoiseMixType);
                        }
                    }
                }
            } else {
                // The table is ascending, so after a hit the first miss lies above x plus the
                // tolerance, and every later entry is farther still; the scan stops. Misses before
                // any hit just continue.
                if (model != null) {
                    return model;
                }
            }
        }

        return model;
    }

    /**
     * Folds the generated feature codes onto five defect kinds per end. Both ball codes give the
     * ball flag and both cage codes give the cage flag. isFront picks the front bit (2..32) or the
     * back bit (64..1024).
     */
    private int bearingNoiseHzTypeToNoiseType(@YtdBearingNoiseHzType int type, boolean isFront) {
        switch (type) {
            case YtdBearingNoiseHzType.YTDBearingNoiseHzOuterRingDefectType:
                return isFront ? YtdBearingNoiseType.YTDBearingNoiseFrontOuterRingDefectType : YtdBearingNoiseType.YTDBearingNoiseBackOuterRingDefectType;
            case YtdBearingNoiseHzType.YTDBearingNoiseHzInnerCircleDefectType:
                return isFront ? YtdBearingNoiseType.YTDBearingNoiseFrontInnerCircleDefectType : YtdBearingNoiseType.YTDBearingNoiseBackInnerCircleDefectType;
            case YtdBearingNoiseHzType.YTDBearingNoiseHzBallRotationType:
            case YtdBearingNoiseHzType.YTDBearingNoiseHzBallIrregularRotationType:
                return isFront ? YtdBearingNoiseType.YTDBearingNoiseFrontBallDefectType : YtdBearingNoiseType.YTDBearingNoiseBackBallDefectType;
            case YtdBearingNoiseHzType.YTDBearingNoiseHzRetainingFrameDefectType:
            case YtdBearingNoiseHzType.YTDBearingNoiseHzRetainingFrameIrregularType:
                return isFront ? YtdBearingNoiseType.YTDBearingNoiseFrontRetainingFrameDefectType : YtdBearingNoiseType.YTDBearingNoiseBackRetainingFrameDefectType;
            case YtdBearingNoiseHzType.YTDBearingNoiseHzChangeInStiffnessType:
                return isFront ? YtdBearingNoiseType.YTDBearingNoiseFrontChangeInStiffnessType : YtdBearingNoiseType.YTDBearingNoiseBackChangeInStiffnessType;
        }
        // The default and mixed feature codes, and any other value, map to 0.
        return YtdBearingNoiseType.YTDBearingNoiseDefaultType;
    }

    /**
     * A front bearing alone counts as same, a back bearing alone does not. With two bearings,
     * outer and inner diameters, ball count and ball diameter must all be equal.
     */
    private boolean checkSameBearing() {
        YtdBearingParameterModel frontBearing = this.motorParameter.getFrontBearing();
        YtdBearingParameterModel backBearing = this.motorParameter.getBackBearing();
        if (frontBearing != null && backBearing == null) return true;
        if (frontBearing == null && backBearing != null) return false;
        if (frontBearing != null && backBearing != null) {
            return !(frontBearing.getBearingDo() != backBearing.getBearingDo() ||
                    frontBearing.getBearingDi() != backBearing.getBearingDi() ||
                    frontBearing.getBallNum() != backBearing.getBallNum() ||
                    frontBearing.getBallDia() != backBearing.getBallDia());
        }
        return false;
    }

    /**
     * Returns 168 entries for one bearing. These are ten harmonics each of the outer-race,
     * inner-race and ball-spin frequencies, and three single entries. Then come six stiffness
     * harmonics, nine cage harmonics, and four sidebands around each of the first ten outer, inner
     * and ball harmonics.
     */
    private List<YtdBearingAnalysisModel> createNoiseWithBearing(YtdBearingParameterModel bearing, double angle) {
        if (bearing == null) return null;

        double Z = bearing.getBallNum();
        // Run speed divided by 60, so 1500 gives N = 25.
        double N = YTDParseUtil.parseDouble(this.motorParameter.getRunSpeed()) / 60.0;
        double pd = bearing.mediumDiameter();
        // The angle is in degrees and is converted to radians for Math.cos; 0 degrees gives cosa =
        // 1.
        double a = Math.PI * angle / 180.0;
        double cosa = Math.cos(a);
        double d = bearing.getBallDia();
        double Di = bearing.internalContactDiameter();
        double D = bearing.externalContactDiameter();
        double d_pd = d / pd;
        List<YtdBearingAnalysisModel> data = new ArrayList<>();

        // Z/2 · N · (1 − d/pd · cos a). Example used below: Z = 8, N = 25, d/pd = 0.2 and angle 0
        // give 4 · 25 · 0.8 = 80, so the harmonics are 80, 160, … 800.
        double fbpfo = Z / 2.0 * N * ((1 - d_pd * cosa));

        for (int index = 1; index <= 10; index++) {
            YtdBearingAnalysisModel model = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzOuterRingDefectType,
                    index * fbpfo, index);
            data.add(model);
        }

        // Same form with a plus sign; the example gives 4 · 25 · 1.2 = 120.
        double fbpfi = Z / 2.0 * N * (1 + d_pd * cosa);

        for (int index = 1; index <= 10; index++) {
            YtdBearingAnalysisModel model = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzInnerCircleDefectType,
                    index * fbpfi, index);
            data.add(model);
        }

        // With pd/d = 5, the example gives 2.5 · 25 · (1 − 0.04) = 60.
        double fbsf = (pd / 2.0) / d * N * (1 - Math.pow(d_pd, 2) * Math.pow(cosa, 2));
        for (int index = 1; index <= 10; index++) {
            YtdBearingAnalysisModel model = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzBallRotationType,
                    index * fbsf, index);
            data.add(model);
        }

        // A single entry with order 0, using (1 + d/pd · cos a); the example gives 0.5 · 25 · 1.2
        // = 15.
        double fretr = 0.5 * N * (1 + d_pd * cosa);
        YtdBearingAnalysisModel model_fretr = new YtdBearingAnalysisModel(
                YtdBearingNoiseHzType.YTDBearingNoiseHzRetainingFrameDefectType,
                fretr, 0);
        data.add(model_fretr);

        // This entry and the next one use the contact diameters Di and D instead of pd.
        double fretu = (N * Di) / (Di + D);
        YtdBearingAnalysisModel model_fretu = new YtdBearingAnalysisModel(
                YtdBearingNoiseHzType.YTDBearingNoiseHzRetainingFrameIrregularType,
                fretu, 0);
        data.add(model_fretu);

        double fbsfu = N * Di * D / (d * (Di + D));
        YtdBearingAnalysisModel model_fbsfu = new YtdBearingAnalysisModel(
                YtdBearingNoiseHzType.YTDBearingNoiseHzBallIrregularRotationType,
                fbsfu, 0);
        data.add(model_fbsfu);

        double ftie = Z * N * Di / (Di + D);
        for (int index = 1; index <= 6; index++) {
            YtdBearingAnalysisModel model = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzChangeInStiffnessType,
                    index * ftie, index);
            data.add(model);
        }

        // Uses (1 − d/pd · cos a). The bound is exclusive, so there are nine harmonics; the
        // example gives 10, 20, … 90.
        for (int index = 1; index < 10; index++) {
            YtdBearingAnalysisModel model = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzRetainingFrameDefectType,
                    index * (0.5 * N * (1 - d_pd * cosa)), index);
            data.add(model);
        }

        // Sidebands at ± N and ± the cage value. With the example, the first harmonic 80 gives
        // 105, 55, 90 and 70. A lower sideband goes negative when N exceeds the harmonic.
        for (int index = 1; index <= 10; index++) {
            YtdBearingAnalysisModel model = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzOuterRingDefectType,
                    index * fbpfo + N, index);
            data.add(model);

            YtdBearingAnalysisModel model1 = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzOuterRingDefectType,
                    index * fbpfo - N, index);
            data.add(model1);

            YtdBearingAnalysisModel model2 = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzOuterRingDefectType,
                    index * fbpfo + 0.5 * N * (1 - d_pd * cosa), index);
            data.add(model2);

            YtdBearingAnalysisModel model3 = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzOuterRingDefectType,
                    index * fbpfo - 0.5 * N * (1 - d_pd * cosa), index);
            data.add(model3);
        }

        // Inner-race and, below, ball-spin sidebands use ± N and ± (N − cage value). The example's
        // first inner harmonic 120 gives 145, 95, 135 and 105.
        for (int index = 1; index <= 10; index++) {
            YtdBearingAnalysisModel model = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzInnerCircleDefectType,
                    index * fbpfi + N, index);
            data.add(model);

            YtdBearingAnalysisModel model1 = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzInnerCircleDefectType,
                    index * fbpfi - N, index);
            data.add(model1);

            YtdBearingAnalysisModel model2 = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzInnerCircleDefectType,
                    index * fbpfi + (N - 0.5 * N * (1 - d_pd * cosa)), index);
            data.add(model2);

            YtdBearingAnalysisModel model3 = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzInnerCircleDefectType,
                    index * fbpfi - (N - 0.5 * N * (1 - d_pd * cosa)), index);
            data.add(model3);
        }

        for (int index = 1; index <= 10; index++) {
            YtdBearingAnalysisModel model = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzBallRotationType,
                    index * fbsf + N, index);
            data.add(model);

            YtdBearingAnalysisModel model1 = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzBallRotationType,
                    index * fbsf - N, index);
            data.add(model1);

            YtdBearingAnalysisModel model2 = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzBallRotationType,
                    index * fbsf + (N - 0.5 * N * (1 - d_pd * cosa)), index);
            data.add(model2);

            YtdBearingAnalysisModel model3 = new YtdBearingAnalysisModel(
                    YtdBearingNoiseHzType.YTDBearingNoiseHzBallRotationType,
                    index * fbsf - (N - 0.5 * N * (1 - d_pd * cosa)), index);
            data.add(model3);
        }

        // Ascending order lets createNoise take the first entry as the minimum, and lets the
        // matcher stop at the first miss after a hit.
        data.sort(Comparator.comparingDouble(YtdBearingAnalysisModel::getFrequency));

        return data;
    }

    /**
     * Keeps motorParameter and hzFrequency, so createNoise can run again straight away.
     */
    public void clear() {
        this.noiseFrontDatas.clear();
        this.minFrontFrequency = 0;
        this.maxFrontFrequency = 0;
        this.noiseBackDatas.clear();
        this.minBackFrequency = 0;
        this.maxBackFrequency = 0;
        this.intervalFrequency = 0;
        this.isSameBearing = false;
    }

    /**
     * Returns without changes when there are no motor parameters or no bearings. A table is
     * replaced only by new non-empty data, so call clear before building for a different
     * configuration.
     */
    public void createNoise() {
        if (this.motorParameter == null) return;
        if (this.motorParameter.getFrontBearing() == null && this.motorParameter.getBackBearing() == null) {
            return;
        }

        // 噪声源理论频率与实测频率范围
        this.intervalFrequency = this.hzFrequency;
        // 两端轴承是否相同
        this.isSameBearing = checkSameBearing();
        // 前端噪声
        if (this.motorParameter.getFrontBearing() != null) {
            YtdBearingParameterModel frontBearing = this.motorParameter.getFrontBearing();
            double frontAngle = YTDParseUtil.parseDouble(this.motorParameter.getFrontContactAngle());
            List<YtdBearingAnalysisModel> frontNoiseData = createNoiseWithBearing(frontBearing, frontAngle);
            if (YTDListUtils.isNoEmpty(frontNoiseData)) {
                this.noiseFrontDatas.clear();
                this.noiseFrontDatas.addAll(frontNoiseData);
                // Example: with tolerance 2, the lower bound is the smallest generated frequency
                // minus 2.
                this.minFrontFrequency = this.noiseFrontDatas.get(0).getFrequency() - this.intervalFrequency;
                // The upper bound is the frequency of the element FileUtils.at returns for index
                // -1, plus the tolerance.
                this.maxFrontFrequency = ((YtdBearingAnalysisModel) FileUtils.at(this.noiseFrontDatas, -1)).getFrequency()
                        + this.intervalFrequency;
            }
        }
        // The back table is built when the geometries differ or when there is no front bearing.
        // With two equal bearings the front table serves both ends.
        if (!isSameBearing || this.motorParameter.getFrontBearing() == null) {
            if (this.motorParameter.getBackBearing() != null) {
                // 后端噪声
                YtdBearingParameterModel backBearing = this.motorParameter.getBackBearing();
                double backAngle = YTDParseUtil.parseDouble(this.motorParameter.getBackContactAngle());
                List<YtdBearingAnalysisModel> backNoiseData = createNoiseWithBearing(backBearing, backAngle);
                if (YTDListUtils.isNoEmpty(backNoiseData)) {
                    this.noiseBackDatas.clear();
                    this.noiseBackDatas.addAll(backNoiseData);
                    this.minBackFrequency = this.noiseBackDatas.get(0).getFrequency() - this.intervalFrequency;
                    this.maxBackFrequency = ((YtdBearingAnalysisModel) FileUtils.at(this.noiseBackDatas, -1)).getFrequency()
                            + this.intervalFrequency;
                }
            }
        }
    }

    /**
     * Rounds x to whole hertz and keeps a literal {index} token. Example: x = 99.6 gives
     * "100Hz、{index}、" followed by the text for R.string.noise_bearing.
     */
    public String createShowText(PointValue point, YtdBearingNoiseModel noise) {
        int frequency = (int) Math.round(point.getX());
        String frequencyText = String.format("%dHz", frequency);
        String indexText = "{index}";
        String title = String.format("%s、%s、%s",
                frequencyText, indexText, h1_2.v(R.string.noise_bearing));
        return title;
    }
}
