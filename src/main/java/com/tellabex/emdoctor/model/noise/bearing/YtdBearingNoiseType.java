package com.tellabex.emdoctor.model.noise.bearing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @className: YtdBearingNoiseType
 * @description: 轴承噪声实体.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface YtdBearingNoiseType {
    /** 【0】默认类型 */
    int YTDBearingNoiseDefaultType = 0;
    /** 【1】滚动轴承故障 */
    int YTDBearingNoiseMixType = 1;
    /** 【2 << 0】轴带轮轴承外圈 */
    int YTDBearingNoiseFrontOuterRingDefectType = 2 << 0;
    /** 【2 << 1】轴带轮轴承内圈 */
    int YTDBearingNoiseFrontInnerCircleDefectType = 2 << 1;
    /** 【2 << 2】轴带轮轴承滚珠 */
    int YTDBearingNoiseFrontBallDefectType = 2 << 2;
    /** 【2 << 3】轴带轮轴承保持架 */
    int YTDBearingNoiseFrontRetainingFrameDefectType = 2 << 3;
    /** 【2 << 4】轴带轮轴承刚度变化 */
    int YTDBearingNoiseFrontChangeInStiffnessType = 2 << 4;
    /** 【2 << 5】后轴承外圈 */
    int YTDBearingNoiseBackOuterRingDefectType = 2 << 5;
    /** 【2 << 6】后轴承内圈 */
    int YTDBearingNoiseBackInnerCircleDefectType = 2 << 6;
    /** 【2 << 7】后轴承滚珠 */
    int YTDBearingNoiseBackBallDefectType = 2 << 7;
    /** 【2 << 8】后轴承保持架 */
    int YTDBearingNoiseBackRetainingFrameDefectType = 2 << 8;
    /** 【2 << 9】后轴承刚度变化 */
    int YTDBearingNoiseBackChangeInStiffnessType = 2 << 9;
}
