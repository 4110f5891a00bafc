package app.model;

import com.tellabex.audioanalyzer.PointValue;

import java.util.List;

/** 频谱分析结果对象（event） */
public final class AnalysisResult implements BaseEvent {
    /** 类型 */
    public int type;
    /** 频谱数据 */
    public double[] spectrum;
    /** 折线点 */
    public List<PointValue> points;
    /** 频率区间起点 */
    public int startIndex;
    /** 频率区间终点 */
    public int endIndex;
    /** 频谱横轴最小值，默认 -1 */
    public double minFrequency = -1;
    /** 频谱横轴最大值，默认 -1 */
    public double maxFrequency = -1;
}
