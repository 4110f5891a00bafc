/*
 * Layout codes set by the bearing matcher: 0 for equal geometry, 1 for differing geometry, 2 for
 * front only, 3 for back only.
 */
package com.tellabex.emdoctor.model.noise.bearing;

/**
 * @className: YtdBearingType
 * @description: 轴承类型.
 */
public @interface YtdBearingType {
    int YTDBearingSameType = 0;
    int YTDBearingMixType = 1;
    int YTDBearingOnlyFrontType = 2;
    int YTDBearingOnlyBackType = 3;
}
