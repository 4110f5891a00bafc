/*
 * Holds one spectrum point together with up to four noise-source matches: bearing, eccentricity,
 * EMF and FSW. Every field starts null and is filled only by its setter, so any subset of the
 * matches may be missing at the same time. Consumers read the point and each match separately.
 * Nothing here checks that an attached match belongs to the stored point.
 */
package com.tellabex.emdoctor.model.noise;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.model.noise.bearing.YtdBearingNoiseModel;
import com.tellabex.emdoctor.model.noise.eccentricity.YtdBEccentricityNoiseModel;
import com.tellabex.emdoctor.model.noise.emf.YtdEmfNoiseModel;
import com.tellabex.emdoctor.model.noise.fsw.YtdFswNoiseModel;

/**
 * @className: YtdNoisePointModel
 * @description: 噪声源数据实体.
 */
public class YtdNoisePointModel {

    private PointValue point;
    private YtdEmfNoiseModel emfNoiseModel;
    private YtdFswNoiseModel fswNoiseModel;
    private YtdBearingNoiseModel bearingNoiseModel;
    private YtdBEccentricityNoiseModel eccentricityNoiseModel;

    public YtdBearingNoiseModel getBearingNoiseModel() {
        return bearingNoiseModel;
    }

    public YtdBEccentricityNoiseModel getEccentricityNoiseModel() {
        return eccentricityNoiseModel;
    }

    public YtdEmfNoiseModel getEmfNoiseModel() {
        return emfNoiseModel;
    }

    public YtdFswNoiseModel getFswNoiseModel() {
        return fswNoiseModel;
    }

    public PointValue getPoint() {
        return point;
    }

    /**
     * True when at least one of the four match slots is non-null. The point field is not
     * considered, so a point that is set but has no matches returns false.
     */
    public boolean haveNoiseModel() {
        return this.emfNoiseModel != null || this.fswNoiseModel != null ||
                this.bearingNoiseModel != null || this.eccentricityNoiseModel != null;
    }

    public void setBearingNoiseModel(YtdBearingNoiseModel bearingNoiseModel) {
        this.bearingNoiseModel = bearingNoiseModel;
    }

    public void setEccentricityNoiseModel(YtdBEccentricityNoiseModel eccentricityNoiseModel) {
        this.eccentricityNoiseModel = eccentricityNoiseModel;
    }

    public void setEmfNoiseModel(YtdEmfNoiseModel emfNoiseModel) {
        this.emfNoiseModel = emfNoiseModel;
    }

    public void setFswNoiseModel(YtdFswNoiseModel fswNoiseModel) {
        this.fswNoiseModel = fswNoiseModel;
    }

    public void setPoint(PointValue point) {
        this.point = point;
    }
}
