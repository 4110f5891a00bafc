/*
 * Builds four noise source models from motor parameters and uses them to label peaks picked from a
 * spectrum. setMotorParameters must run before labels come from the sources; until then
 * motorParameter stays null and points get only a frequency label. buildTopPoints turns spectrum
 * bins into points, sorts them, picks well-separated peaks through createNoisePoint and
 * isFarEnough up to maxPoints, then numbers them and orders them by frequency. A shared instance
 * sits in InstanceHolder, and maxPoints starts at zero until set.
 */
package app.diagnose;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.model.noise.bearing.YtdBearingNoiseSourceModel;
import com.tellabex.emdoctor.model.noise.eccentricity.YtdBEccentricityNoiseSourceModel;
import com.tellabex.emdoctor.model.noise.emf.YtdEmfNoiseSourceModel;
import com.tellabex.emdoctor.model.noise.fsw.YtdFswNoiseSourceModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import player.track.ComparatorImpl;

/**
 * 噪声源分析器：提供从电机本体参数生成噪声模型的算法。
 */
public final class NoiseAnalyzer {

    // 最多选取的噪声点数量
    public int maxPoints;
    /**
     * The four sources are built once here and refilled by each setMotorParameters call;
     * createNoisePoint consults them in a fixed order.
     */
    public final YtdEmfNoiseSourceModel emfSource;
    public final YtdFswNoiseSourceModel fswSource;
    public final YtdBearingNoiseSourceModel bearingSource;
    public final YtdBEccentricityNoiseSourceModel eccentricitySource;
    // 电机本体参数
    public YtdMotorParameterModel motorParameter;

    public NoiseAnalyzer() {
        emfSource = new YtdEmfNoiseSourceModel();
        fswSource = new YtdFswNoiseSourceModel();
        bearingSource = new YtdBearingNoiseSourceModel();
        eccentricitySource = new YtdBEccentricityNoiseSourceModel();
    }

    /**
     * Holds a lazily created shared instance; the public constructor still allows separate
     * instances with their own state.
     */
    public static final class InstanceHolder {
        public static final NoiseAnalyzer INSTANCE = new NoiseAnalyzer();
    }

    /**
     * A null model is ignored, leaving the earlier sources and motorParameter unchanged. Bearing
     * and eccentricity also take the frequency, and the eccentricity source is built last because
     * it consumes emfSource.analysisDatas(), which is read after emfSource.createNoise() has run.
     */
    public void setMotorParameters(YtdMotorParameterModel model, double frequency) {
        if (model == null) {
            return;
        }
        motorParameter = model;
        emfSource.setMotorParameter(model);
        emfSource.createNoise();
        fswSource.setMotorParameter(model);
        fswSource.createNoise();
        bearingSource.setMotorParameter(model);
        bearingSource.setHzFrequency(frequency);
        bearingSource.createNoise();
        eccentricitySource.setMotorParameter(model);
        eccentricitySource.setHzFrequency(frequency);
        eccentricitySource.createNoise(emfSource.analysisDatas());
    }

    /**
     * Rejects a point whose x lies strictly inside interval of an existing entry's x when either
     * no parameters are set or that entry has a noise model. A nearby entry without a noise model
     * does not block once parameters exist. Example: interval 10 and an entry at 100 Hz with a
     * match; a point at 105 falls in (90, 110) and is rejected, while one at 110 passes.
     */
    public boolean isFarEnough(PointValue value, double interval, ArrayList<YtdNoisePointModel> list) {
        for (YtdNoisePointModel model : list) {
            if (value.getX() > model.getPoint().getX() - interval && value.getX() < model.getPoint()
                    .getX() + interval) {
                if (motorParameter == null) {
                    return false;
                }
                if (model.haveNoiseModel()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns null for a point with zero frequency or zero amplitude, so the first bin, whose x is
     * 0, is never kept.
     */
    public YtdNoisePointModel createNoisePoint(PointValue point) {
        if (point.getX() == 0.0 || point.getY() == 0.0) {
            return null;
        }
        YtdNoisePointModel model = new YtdNoisePointModel();
        model.setPoint(point);
        if (motorParameter == null) {
            // Without parameters the label is the rounded frequency plus an {index} placeholder,
            // e.g. 49.6 becomes 50Hz、{index}.
            point.setText(String.format("%dHz\u3001%s",
                    (int) Math.round(point.getX()), "{index}"));
            return model;
        }
        // Sources are tried in the order fsw, emf, eccentricity, bearing; the first match sets the
        // label and returns, so a point matching several sources is attributed only to the
        // earliest.
        model.setFswNoiseModel(fswSource.matchingNoise(point));
        if (model.getFswNoiseModel() != null) {
            point.setText(fswSource.createShowText(point, model.getFswNoiseModel()));
            return model;
        }
        model.setEmfNoiseModel(emfSource.matchingNoise(point));
        if (model.getEmfNoiseModel() != null) {
            point.setText(emfSource.createShowText(point, model.getEmfNoiseModel()));
            return model;
        }
        model.setEccentricityNoiseModel(eccentricitySource.matchingNoise(point));
        if (model.getEccentricityNoiseModel() != null) {
            point.setText(eccentricitySource.createShowText(point, model.getEccentricityNoiseModel()));
            return model;
        }
        model.setBearingNoiseModel(bearingSource.matchingNoise(point));
        if (model.getBearingNoiseModel() != null) {
            point.setText(bearingSource.createShowText(point, model.getBearingNoiseModel()));
            return model;
        }
        point.setText(String.format("%dHz\u3001%s",
                (int) Math.round(point.getX()), "{index}"));
        return model;
    }

    /**
     * 从噪声频谱数据中计算(抽取)的最值的数据本体。
     *
     * @param spectra        频谱数据
     * @param frequencyEvery 步频
     */
    public ArrayList<YtdNoisePointModel> buildTopPoints(double[] spectra, double frequencyEvery) {
        // Null or empty spectra yields null rather than an empty list.
        if (spectra == null || spectra.length == 0) {
            return null;
        }
        ArrayList<PointValue> points = new ArrayList<>();
        for (int i = 0; i < spectra.length; i++) {
            // Point x is the bin index times frequencyEvery, e.g. bin 4 at 2.5 Hz per bin gives 10
            // Hz.
            points.add(new PointValue(frequencyEvery * i, spectra[i]));
        }
        // 计算间隔赋值
        double interval = frequencyEvery * 7;
        YtdNoisePointModel noisePointModel;
        ArrayList<YtdNoisePointModel> list = new ArrayList<>();
        // Orders by the key from app.shell.ValueExtractor(3), ties broken by x, with the whole
        // order reversed so larger keys come first.
        Collections.sort(points, (Comparator<PointValue>) Comparator.comparing(
                new app.shell.ValueExtractor(3))
                .thenComparing(new ValueExtractor(0))
                .reversed());
        // The top point is taken without any spacing check and is dropped only when
        // createNoisePoint returns null, so it is kept even when maxPoints is 0.
        PointValue firstPoint = points.get(0);
        if ((noisePointModel = createNoisePoint(firstPoint)) != null) {
            noisePointModel.setPoint(firstPoint);
            list.add(noisePointModel);
        }
        if (motorParameter != null) {
            double operatingFrequency = motorParameter.operatingFrequency();
            // With parameters the spacing becomes 80% of the operating frequency instead of seven
            // bins, e.g. 50 Hz gives 40 Hz.
            interval = operatingFrequency * 0.8;
            // 在前 50 个点中优先选取匹配到噪声源的点
            for (int i = 1; i < points.size() && i < 50; i++) {
                PointValue point = points.get(i);
                // createNoisePoint runs before the capacity check, so labels are written on every
                // examined point, even after the list is full.
                YtdNoisePointModel model = createNoisePoint(point);
                if (list.size() >= maxPoints) {
                    continue;
                }
                if (model == null || !model.haveNoiseModel()) {
                    continue;
                }
                // Bearing matches need only two bins of spacing, so close bearing harmonics can
                // sit side by side.
                if (model.getBearingNoiseModel() != null) {
                    // 轴承谐波处理
                    if (isFarEnough(point, frequencyEvery * 2, list)) {
                        list.add(model);
                    }
                } else if (isFarEnough(point, interval, list)) {
                    list.add(model);
                }
            }
        }
        // 其余名额按间隔补足
        for (int i = 1; i < points.size() && list.size() < maxPoints; i++) {
            PointValue point = points.get(i);
            // 根据间隔规则过滤数据
            if (isFarEnough(point, interval, list)) {
                YtdNoisePointModel model = createNoisePoint(point);
                if (model != null) {
                    list.add(model);
                }
            }
        }
        Collections.sort(list, new ComparatorImpl(1));
        // Indexes 1 to n follow the order set by ComparatorImpl(1); the list is then re-sorted by
        // ascending frequency, so a point's index and its list position can differ.
        int index = 0;
        while (index < list.size()) {
            YtdNoisePointModel model = list.get(index);
            index++;
            PointValue point = model.getPoint();
            point.setIndex(index);
        }
        Collections.sort(list, Comparator.comparingDouble(
                new NoisePointFrequency()));
        return list;
    }
}
