/*
 * Predicts electromagnetic force noise lines from motor parameters and matches a selected spectrum
 * point to the nearest one. setMotorParameter must be called first. createNoise sets the tolerance
 * to a quarter of operatingFrequency() and fills the tooth-harmonic stator orders. It then has
 * analysisEmf combine rotor and stator spatial harmonics into terms of spatial order at most 8,
 * group them by frequency and store them in ascending order. matchingNoise, createShowText and
 * analysisDatas read that stored list; clear resets it together with the tooth-harmonic list and
 * the window.
 */
package com.tellabex.emdoctor.model.noise.emf;

import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.YTDStringUtils;
import com.tellabex.tools.log.YTDLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电磁力噪音。
 * 声源的最小频率为 第一个噪音的频率 - 运行频率*0.25，
 * 声源的最大频率为 最后一个噪音的频率 + 运行频率*0.25。
 */
public class YtdEmfNoiseSourceModel {
    // 电磁力噪音数据
    private final List<YtdEmfNoiseModel> noiseDatas = new ArrayList<>();
    // 齿磁空间阶次
    private final List<Integer> toothHarmonicDatas = new ArrayList<>();
    // 需要分析的电磁力空间阶次最大值
    private final int maxSpatialOrder = 8;
    //允许的频率误差，半区间
    private double intervalFrequency;
    // 最小频率
    private double minFrequency = 0;
    // 最大频率
    private double maxFrequency = 0;
    // 电机参数
    private YtdMotorParameterModel motorParameter;

    /**
     * 齿谐波阶次分析。<br/>
     * 分析电磁力时，定子空间阶次在此列表中的会加上 <r> 标记
     */
    private void analysisToothHarmonic() {
        // 200 bounds the loop's test value. Entries are appended without clearing the list, so
        // results of earlier runs stay until clear().
        int maxIndex = 200;
        // k = 1,2,3,...，直到 (2 * 相数 * k / 分数槽分母 + 1) * 极对数 > 200
        int k = 1;
        int b = 1;
        float p = 2;
        float v = 2;
        // 分数槽分母
        float st = this.motorParameter.fractionalSlotDenominator();
        // pn 极对数
        float pn = YTDParseUtil.parseFloat(this.motorParameter.getPoleNum()) / p;
        // 相数
        float phase = YTDParseUtil.parseFloat(this.motorParameter.getPhaseNum());
        // 定子槽数
        int slotNum = YTDParseUtil.parseInt(this.motorParameter.getSlotNum());
        float bv = phase * v;
        float ratio;
        float spatialOrder;
        // The loop test is (2·phases·k/denominator + 1)·pole pairs, so it needs a positive phase
        // count and denominator to end. The stored orders work out to k·slots + pole pairs and
        // pole pairs − k·slots, truncated to int. Example: 8 poles, 3 phases, denominator 1 and 48
        // slots give 4 pole pairs and k = 1 to 8, and k = 1 adds 52 and −44.
        while ((bv * k / st + b) * pn <= maxIndex) {
            ratio = (k * slotNum / pn);
            spatialOrder = (ratio + 1) * pn;
            this.toothHarmonicDatas.add((int) spatialOrder);
            spatialOrder = (1 - ratio) * pn;
            this.toothHarmonicDatas.add((int) spatialOrder);
            k++;
        }
    }

    /**
     * Returns the internal list itself, so callers see later updates and clear() empties what they
     * hold.
     */
    public List<YtdEmfNoiseModel> analysisDatas() {
        return noiseDatas;
    }

    /**
     * 电磁力空间阶次解析
     */
    public void analysisEmf() {
        // 分数槽分母
        float poleNum = this.motorParameter.fractionalSlotDenominator();
        // poleNum above holds the fractional-slot denominator and st holds operatingFrequency().
        // pn is the pole count and pnV the pole pairs, so si = st / pn * 2 is frequency per pole
        // pair.
        int maxIndex = 200;
        // k = 1,2,3,...，定子空间阶次 = (1 ± 2 * 相数 * k / 分数槽分母) * 极对数
        int k = 1;
        // 运行频率
        float st = this.motorParameter.operatingFrequency();
        // pn 极数
        float pn = YTDParseUtil.parseFloat(this.motorParameter.getPoleNum());
        // 转频
        float si = st / pn * 2;
        // 转子空间阶次 = (2 * s + 1) * 极对数
        int s = 1;

        // 相数
        float phase = YTDParseUtil.parseFloat(this.motorParameter.getPhaseNum());
        // 极对数
        float pnV = pn / 2;
        // 每次特征阶次的计算结果
        List<YtdEmfAnalysisModel> unitEmfDatas = new ArrayList<>();
        YtdEmfAnalysisModel emfData;
        float sx;
        double ratio;
        double statorSpatialOrder;
        double sy;
        double a;
        double b;
        double c;
        double d;
        // Outer loop over rotor harmonics: rotor order sx = (2s+1)·pole pairs for s = 1, 2, …
        // while it stays at or below 200.
        while ((1 + s * 2) * pnV <= maxIndex) {
            k = 1;
            // Inner loop over stator harmonics k = 1, 2, …. It ends only when (1 + ratio)·pole
            // pairs exceeds 200, which requires ratio to grow with k, that is, a positive phase
            // count and denominator.
            while (true) {
                ratio = phase * 2.0 * k / poleNum;
                // 定子空间阶次 (1 + ratio) * 极对数
                statorSpatialOrder = (1.0 + ratio) * pnV;
                if (!(statorSpatialOrder <= maxIndex)) {
                    break;
                }
                // 定子空间阶次 (1 - ratio) * 极对数
                sy = pnV * (1.0 - ratio);
                sx = (1 + s * 2) * pnV;
                // 此处对应空间阶次计算的四个值
                a = sx - statorSpatialOrder;
                b = sx + statorSpatialOrder;
                c = sx - sy;
                d = sx + sy;
                // Example with 8 poles, 3 phases, denominator 1 and st 100: pole pairs are 4 and
                // si is 25. At s = 2, k = 1, sx is 20 and the stator orders are 28 and −20. a = −8
                // gives a term of order 8 at 400 Hz (order 16), d = 0 gives order 0 at 600 Hz
                // (order 24), and b = 48 and c = 40 are dropped.
                if (Math.abs(a) <= this.maxSpatialOrder) {
                    emfData = new YtdEmfAnalysisModel();
                    emfData.setEmfSpatialOrder((int) Math.abs(a));
                    // (2s + 1 - 1) * 运行频率
                    emfData.setFrequency(2 * s * st);
                    emfData.setFrequencyConversionOrder(emfData.getFrequency() / si);
                    emfData.setRotorSpacesNum(2 * s + 1);
                    emfData.setRotorSpatialOrder(sx);
                    emfData.setStatorSpatialOrder((float) statorSpatialOrder);
                    unitEmfDatas.add(emfData);
                }
                if (Math.abs(b) <= this.maxSpatialOrder) {
                    emfData = new YtdEmfAnalysisModel();
                    emfData.setEmfSpatialOrder((int) Math.abs(b));
                    // (2s + 1 + 1) * 运行频率
                    emfData.setFrequency((2 * s + 2) * st);
                    emfData.setFrequencyConversionOrder(emfData.getFrequency() / si);
                    emfData.setRotorSpacesNum(2 * s + 1);
                    emfData.setRotorSpatialOrder(sx);
                    emfData.setStatorSpatialOrder((float) statorSpatialOrder);
                    unitEmfDatas.add(emfData);
                }
                // c and d pair the rotor order with the (1 − ratio) stator order; when that order
                // is negative, c adds the magnitudes and d subtracts them.
                if (Math.abs(c) <= this.maxSpatialOrder) {
                    emfData = new YtdEmfAnalysisModel();
                    emfData.setEmfSpatialOrder((int) Math.abs(c));
                    // (2s + 1 - 1) * 运行频率
                    emfData.setFrequency(2 * s * st);
                    emfData.setFrequencyConversionOrder(emfData.getFrequency() / si);
                    emfData.setRotorSpacesNum(2 * s + 1);
                    emfData.setRotorSpatialOrder(sx);
                    emfData.setStatorSpatialOrder((float) sy);
                    unitEmfDatas.add(emfData);
                }
                if (Math.abs(d) <= this.maxSpatialOrder) {
                    emfData = new YtdEmfAnalysisModel();
                    emfData.setEmfSpatialOrder((int) Math.abs(d));
                    // (2s + 1 + 1) * 运行频率
                    emfData.setFrequency((2 * s + 2) * st);
                    emfData.setFrequencyConversionOrder(emfData.getFrequency() / si);
                    emfData.setRotorSpacesNum(2 * s + 1);
                    emfData.setRotorSpatialOrder(sx);
                    emfData.setStatorSpatialOrder((float) sy);

                    unitEmfDatas.add(emfData);
                }
                k++;
            }
            s++;
        }

        // Sorting by descending frequency before grouping decides the order in which sources are
        // appended. The sort is stable, so equal frequencies keep their loop order.
        Collections.sort(unitEmfDatas, Comparator.comparing(YtdEmfAnalysisModel::getFrequency).reversed());
        // 根据频率分组
        Map<String, YtdEmfNoiseModel> dealEmfDatas = new HashMap<>();
        YtdEmfNoiseModel emfNoiseData;
        String frequencyKey;
        List<String> sa;
        String oStr;
        String statorOrder;
        int statorSpatialOrderIn;
        for (final YtdEmfAnalysisModel ed : unitEmfDatas) {
            // Terms are grouped by frequency rounded to one decimal, so values that differ only
            // beyond that share one entry.
            frequencyKey = String.format("%.1f", ed.getFrequency());
            oStr = String.valueOf(ed.getEmfSpatialOrder());
            // 定子空间阶次，齿谐波阶次加标记
            statorSpatialOrderIn = (int) ed.getStatorSpatialOrder();
            // Stator orders found in toothHarmonicDatas are wrapped in <r> markers, so
            // analysisToothHarmonic must have run first.
            if (this.toothHarmonicDatas.contains(statorSpatialOrderIn)) {
                statorOrder = "<r>" + statorSpatialOrderIn + "<r>";
            } else {
                statorOrder = String.valueOf(statorSpatialOrderIn);
            }

            if (dealEmfDatas.containsKey(frequencyKey)) {
                // 已经包含，直接推入
                emfNoiseData = dealEmfDatas.get(frequencyKey);
                // A term is merged only if its order text is not already found in the spatialOrder
                // string; otherwise it is skipped and its source is not recorded. The order list
                // is re-split, sorted numerically and re-joined with commas, e.g. adding "0" to
                // "8" gives "0,8".
                if (emfNoiseData != null && !emfNoiseData.getSpatialOrder().contains(oStr)) {
                    // 排序
                    sa = new ArrayList<>(YTDStringUtils.splitWithSpace2List(emfNoiseData.getSpatialOrder(), ","));
                    sa.add(oStr);
                    Collections.sort(sa, Comparator.comparing(YTDParseUtil::parseDouble));
                    emfNoiseData.setSpatialOrder(String.join(",", sa));
                    emfNoiseData.setOrderSource(emfNoiseData.getOrderSource() + "\n" + oStr
                            + "[" + statorOrder + "," + (int) ed.getRotorSpatialOrder() + "]");
                }
            } else {
                emfNoiseData = new YtdEmfNoiseModel();
                emfNoiseData.setFrequency(ed.getFrequency());
                emfNoiseData.setFrequencyConversionOrder(ed.getFrequencyConversionOrder());
                emfNoiseData.setSpatialOrder(oStr);
                // A new group takes the first term's frequency and rotation order and one source
                // line, e.g. 8[28,20] for the 400 Hz term above.
                emfNoiseData.setOrderSource(oStr + "[" + statorOrder + "," + (int) ed.getRotorSpatialOrder() + "]");
                dealEmfDatas.put(frequencyKey, emfNoiseData);
            }
        }

        // HashMap order is arbitrary, so the groups are sorted ascending by frequency before they
        // replace noiseDatas; matchingNoise depends on this order.
        List<YtdEmfNoiseModel> sortedEmfDatas = new ArrayList<>(dealEmfDatas.values());
        Collections.sort(sortedEmfDatas, Comparator.comparing(YtdEmfNoiseModel::getFrequency));
        // 更新数据
        this.noiseDatas.clear();
        this.noiseDatas.addAll(sortedEmfDatas);

        YTDLog.i("YtdNoiseAnalyserManager", String.format("运行频率：%f，运行频率*0.25：%f", st, st * 0.25));
    }

    /**
     * 数据清理
     */
    public void clear() {
        this.noiseDatas.clear();
        this.toothHarmonicDatas.clear();
        this.minFrequency = 0;
        this.maxFrequency = 0;
        this.intervalFrequency = 0;
    }

    /**
     * 生成电磁力噪音数据
     */
    public void createNoise() {
        // The tolerance is a quarter of operatingFrequency(), e.g. 100 Hz gives ±25 Hz. The
        // tooth-harmonic list must be filled before analysisEmf reads it for the <r> marks.
        this.intervalFrequency = this.motorParameter.operatingFrequency() * 0.25;
        // 生成齿谐波空间阶次
        analysisToothHarmonic();
        // 生成电磁噪音数据
        analysisEmf();
        // noiseDatas must be non-empty here: if analysisEmf finds no term within order 8, get(0)
        // throws IndexOutOfBoundsException. The window reaches one tolerance past the lowest and
        // highest line.
        this.minFrequency = this.noiseDatas.get(0).getFrequency() - this.intervalFrequency;
        this.maxFrequency = this.noiseDatas.get(this.noiseDatas.size() - 1).getFrequency() + this.intervalFrequency;
    }

    /**
     * 噪音Label显示的文本，
     *
     * @param point         显示数据
     * @param electricNoise 噪音类型
     * @return 需要显示的文本
     */
    public String createShowText(final PointValue point, final YtdEmfNoiseModel electricNoise) {
        // Uses the same layout as the eccentricity label: the rounded clicked frequency, the
        // literal {index} placeholder, and the matched line's rounded rotation order. These are
        // followed by the values h1_2.v gives for the order label and the noise type.
        int x = (int) Math.round(point.getX());
        int y = (int) Math.round(electricNoise.getFrequencyConversionOrder());
        return String.format("%dHz、%s、%d%s、%s", x, "{index}", y, h1_2.v(R.string.noise_order), h1_2.v(R.string.type_of_noise_e));
    }

    /**
     * 匹配噪音的数据模型,
     * 目前策略：取最小差值的阶次。
     *
     * @param point 选中的数据点。
     * @return 匹配得到的噪音模型.没有匹配到为null
     */
    public YtdEmfNoiseModel matchingNoise(final PointValue point) {
        // Returns the stored YtdEmfNoiseModel itself, not a new wrapper. It returns null when the
        // point is outside the window or no line lies within intervalFrequency.
        YtdEmfNoiseModel result = null;
        if (point.getX() < this.minFrequency || point.getX() > this.maxFrequency) {
            return null;
        }
        double sh;
        double mm = 0;
        for (final YtdEmfNoiseModel noise : this.noiseDatas) {
            sh = Math.abs(point.getX() - noise.getFrequency());
            // The strict < keeps the lower-frequency line on ties. Since lines are ascending, the
            // first miss after a match ends the scan.
            if (sh <= this.intervalFrequency) {
                if (result == null) {
                    result = noise;
                    mm = sh;
                } else if (sh < mm) {
                    result = noise;
                    mm = sh;
                }
            } else if (result != null) {
                // 不在范围内，且result赋值了，已经越过了匹配区间
                break;
            }
        }

        return result;
    }

    public void setMotorParameter(YtdMotorParameterModel motorParameter) {
        this.motorParameter = motorParameter;
    }
}
