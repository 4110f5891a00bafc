package com.tellabex.emdoctor.model.noise.bearing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @className: YtdBearingNoiseHzType
 * @description: 轴承噪声特征类型.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface YtdBearingNoiseHzType {
    /** 【0】默认 */
    int YTDBearingNoiseHzDefaultType = 0;
    /** 【1】综合 */
    int YTDBearingNoiseHzMixType = 1;
    /** 【2】外圈损伤 */
    int YTDBearingNoiseHzOuterRingDefectType = 2;
    /** 【3】内圈损伤 */
    int YTDBearingNoiseHzInnerCircleDefectType = 3;
    /** 【4】滚球自转 */
    int YTDBearingNoiseHzBallRotationType = 4;
    /** 【5】保持架整圈损伤 */
    int YTDBearingNoiseHzRetainingFrameDefectType = 5;
    /** 【6】保持架错位 */
    int YTDBearingNoiseHzRetainingFrameIrregularType = 6;
    /** 【7】滚球不规则自转 */
    int YTDBearingNoiseHzBallIrregularRotationType = 7;
    /** 【8】刚度变化 */
    int YTDBearingNoiseHzChangeInStiffnessType = 8;
}
