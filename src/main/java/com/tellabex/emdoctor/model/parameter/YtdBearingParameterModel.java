/*
 * Stores a bearing's brand, model, bore, outer and ball diameters and ball count, and derives the
 * mean diameter and the inner and outer contact diameters from them.
 */
package com.tellabex.emdoctor.model.parameter;

public class YtdBearingParameterModel {
    private String brand;
    private String model;
    private float bearingDi;
    private float bearingDo;
    private float ballDia;
    private int ballNum;

    /**
     * Mean diameter plus one ball diameter; with 33.5 and 7 this gives 40.5.
     */
    public double externalContactDiameter() {
        return mediumDiameter() + ballDia;
    }

    public float getBallDia() {
        return ballDia;
    }

    public int getBallNum() {
        return ballNum;
    }

    public float getBearingDi() {
        return bearingDi;
    }

    public float getBearingDo() {
        return bearingDo;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    /**
     * Mean diameter minus one ball diameter; with 33.5 and 7 this gives 26.5.
     */
    public double internalContactDiameter() {
        return mediumDiameter() - ballDia;
    }

    /**
     * Average of bearingDi and bearingDo, computed in float and then widened to double; e.g. 20
     * and 47 give 33.5.
     */
    public double mediumDiameter() {
        return (bearingDi + bearingDo) / 2.0f;
    }

    public void setBallDia(float ballDia) {
        this.ballDia = ballDia;
    }

    public void setBallNum(int ballNum) {
        this.ballNum = ballNum;
    }

    public void setBearingDi(float bearingDi) {
        this.bearingDi = bearingDi;
    }

    public void setBearingDo(float bearingDo) {
        this.bearingDo = bearingDo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
