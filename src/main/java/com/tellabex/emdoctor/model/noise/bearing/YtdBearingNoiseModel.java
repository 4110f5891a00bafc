/*
 * Describes one bearing noise match as a bit mask of YtdBearingNoiseType flags, plus a layout code
 * and the matched frequency, and turns that mask into display text. getNoiseName walks the defect
 * bits in a fixed order and takes a label for each from noiseNameByType. It adds front or back
 * suffixes only for the mixed layout code, joins the labels, and wraps the result in a general
 * title when the mix bit is set. The noiseName field is scratch state that getNoiseName and
 * noiseNameByType both overwrite, so a value given to setNoiseName does not survive a later
 * getNoiseName call.
 */
package com.tellabex.emdoctor.model.noise.bearing;

import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.emdoctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: YtdBearingNoiseModel
 * @description: 轴承噪声特征匹配实体.
 */
public class YtdBearingNoiseModel {

    /**
     * Shared scratch: each noiseNameByType lookup writes its label here, and getNoiseName first
     * resets it to empty and then stores the final text in it.
     */
    private String noiseName;
    /**
     * Bit mask: 1 marks a combined result. 2 through 32 mark front defects and 64 through 1024
     * mark back defects, one bit each, so several defects can be set together.
     */
    @YtdBearingNoiseType
    private int noiseType;
    /**
     * Only the mixed code (1) makes noiseCombination add the front and back suffixes.
     */
    @YtdBearingType
    private int bearingType;
    private double frequency;

    public @YtdBearingType int getBearingType() {
        return bearingType;
    }

    public double getFrequency() {
        return frequency;
    }

    /**
     * Example: mask 7 (1|2|4) with the equal-geometry layout gives the general title followed by
     * the outer and inner labels in parentheses. Mask 6 gives only those two labels, joined by
     * "、". Mask 1 alone gives the title with empty parentheses, and mask 0 gives an empty string.
     */
    public String getNoiseName() {
        noiseName = "";
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseMixType) != 0) {
            String title = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseMixType);
            noiseName = String.format("%s(%s)", title, noiseCombination(this.bearingType == YtdBearingType.YTDBearingMixType));
        } else {
            noiseName = noiseCombination(this.bearingType == YtdBearingType.YTDBearingMixType);
        }
        return noiseName;
    }

    public int getNoiseType() {
        return noiseType;
    }

    public void setBearingType(@YtdBearingType int bearingType) {
        this.bearingType = bearingType;
    }

    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public void setNoiseName(String noiseName) {
        this.noiseName = noiseName;
    }

    public void setNoiseType(int noiseType) {
        this.noiseType = noiseType;
    }

    /**
     * Tests the ten defect bits in a fixed order, front bearing before back, so the order of
     * labels in the text never depends on the order in which the bits were set. The mix bit is not
     * tested here.
     */
    private String noiseCombination(boolean isMix) {
        List<String> arr = new ArrayList<>();
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseFrontOuterRingDefectType) != 0) {
            // This local shadows the field, but noiseNameByType still writes the same label into
            // the field as a side effect.
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseFrontOuterRingDefectType);
            if (isMix) {
                // With two different bearings, front labels get the text for
                // R.string.noise_bearing_f appended, and back labels below get
                // R.string.noise_bearing_r, so each defect shows which end it belongs to.
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_f));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }

        }
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseFrontInnerCircleDefectType) != 0) {
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseFrontInnerCircleDefectType);
            if (isMix) {
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_f));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }

        }
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseFrontBallDefectType) != 0) {
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseFrontBallDefectType);
            if (isMix) {
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_f));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }

        }
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseFrontRetainingFrameDefectType) != 0) {
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseFrontRetainingFrameDefectType);
            if (isMix) {
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_f));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }
        }
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseFrontChangeInStiffnessType) != 0) {
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseFrontChangeInStiffnessType);
            if (isMix) {
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_f));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }

        }
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseBackOuterRingDefectType) != 0) {
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseBackOuterRingDefectType);
            if (isMix) {
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_r));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }

        }
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseBackInnerCircleDefectType) != 0) {
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseBackInnerCircleDefectType);
            if (isMix) {
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_r));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }

        }
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseBackBallDefectType) != 0) {
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseBackBallDefectType);
            if (isMix) {
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_r));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }
        }
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseBackRetainingFrameDefectType) != 0) {
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseBackRetainingFrameDefectType);
            if (isMix) {
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_r));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }

        }
        if ((this.noiseType & YtdBearingNoiseType.YTDBearingNoiseBackChangeInStiffnessType) != 0) {
            String noiseName = noiseNameByType(YtdBearingNoiseType.YTDBearingNoiseBackChangeInStiffnessType);
            if (isMix) {
                String title = String.format("%s%s", noiseName, h1_2.v(R.string.noise_bearing_r));
                arr.add(title);
            } else {
                arr.add(noiseName);
            }
        }

        // An empty list joins to an empty string.
        return String.join("、", arr);
    }

    /**
     * Front and back flags share one label per defect kind; which end is meant is shown only by
     * the suffix noiseCombination adds.
     */
    private String noiseNameByType(@YtdBearingNoiseType int type) {
        switch (type) {
            case YtdBearingNoiseType.YTDBearingNoiseMixType:
                noiseName = h1_2.v(R.string.noise_bearing_defect);
                break;
            case YtdBearingNoiseType.YTDBearingNoiseFrontOuterRingDefectType:
            case YtdBearingNoiseType.YTDBearingNoiseBackOuterRingDefectType:
                noiseName = h1_2.v(R.string.noise_bearing_outer_defect);
                break;
            case YtdBearingNoiseType.YTDBearingNoiseFrontInnerCircleDefectType:
            case YtdBearingNoiseType.YTDBearingNoiseBackInnerCircleDefectType:
                noiseName = h1_2.v(R.string.noise_bearing_inner_defect);
                break;
            case YtdBearingNoiseType.YTDBearingNoiseFrontBallDefectType:
            case YtdBearingNoiseType.YTDBearingNoiseBackBallDefectType:
                noiseName = h1_2.v(R.string.noise_bearing_ball_defect);
                break;
            case YtdBearingNoiseType.YTDBearingNoiseFrontRetainingFrameDefectType:
            case YtdBearingNoiseType.YTDBearingNoiseBackRetainingFrameDefectType:
                noiseName = h1_2.v(R.string.noise_bearing_cage_defect);
                break;
            case YtdBearingNoiseType.YTDBearingNoiseFrontChangeInStiffnessType:
            case YtdBearingNoiseType.YTDBearingNoiseBackChangeInStiffnessType:
                noiseName = h1_2.v(R.string.noise_bearing_stiffness_changes);
                break;
        }
        // A code not listed, such as the default type 0, leaves the field untouched. The method
        // then returns whatever the previous lookup or getNoiseName left in the field.
        return noiseName;
    }


}
