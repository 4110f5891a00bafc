/*
 * Keeps a motor's nameplate data as strings, plus front and rear bearing records, and parses
 * numbers only when a derived value is asked for. operatingFrequency gives poles times run speed
 * divided by 120, which YtdFswNoiseSourceModel uses for its noise lines. fractionalSlotDenominator
 * reports the denominator of slots per pole and phase. Both parse with YTDParseUtil on each call,
 * so a changed setter takes effect at once.
 */
package com.tellabex.emdoctor.model.parameter;

import com.tellabex.tools.YTDParseUtil;

public class YtdMotorParameterModel {
    private String motorName;
    private String modelNumber;
    /**
     * Every field is raw text; nothing here checks values when they are set, so bad input shows up
     * only when parsed.
     */
    private String ratedSpeed; // 同步转速
    private String runSpeed; // 运行转速
    private String ratedFrequency; // 额定频率
    private String phaseNum; // 相数
    private String switchFrequency; // 开关频率
    private String slotNum; // 槽数
    private String bladeNum; // 叶片数
    private String poleNum; // 极数
    private String ratedPower; // 额定功率
    private String frontContactAngle; // 前接触角
    private String backContactAngle; // 后接触角
    private String windingType; // 绕线方式
    private YtdBearingParameterModel frontBearing; // 前轴承信息
    private YtdBearingParameterModel backBearing; // 后轴承信息

    /**
     * 最大公约数
     */
    private int gcd(int a, int b) {
        // Euclid's method: gcd(12, 18) goes to gcd(18, 12), then gcd(12, 6), then gcd(6, 0), and
        // returns 6; gcd(a, 0) is a, so gcd(0, 0) is 0.
        if (b == 0) {
            return a;
        }
        return gcd(b, a % b);
    }

    /**
     * 分母
     */
    public float fractionalSlotDenominator() {
        int slots = YTDParseUtil.parseInt(getSlotNum());
        int phase = YTDParseUtil.parseInt(getPhaseNum());
        int pole = YTDParseUtil.parseInt(getPoleNum());

        // This evaluates to pole itself, e.g. 4 gives 2.0 then 4.0, so float1 is slots / (pole
        // times phase).
        float poles = (pole / 2.0f) * 2;
        float spolarP = poles * phase;
        float float1  = slots / spolarP;
        float float2 = (float) Math.floor(float1);

        int intSlot;
        // Any non-zero remainder counts as fractional; e.g. 36 slots, 4 poles and 3 phases give
        // exactly 3.0 and return 1.
        if ((float1 - float2) != 0) { // 分数槽
            int phasePole = phase * pole;
            int commonFactor = gcd(phasePole, slots);
            // Returns the denominator of the reduced fraction. For example, 18 slots, 4 poles and 3
            // phases give 18 / 12 = 1.5 and gcd(12, 18) = 6. The result is 12 / 6 = 2.
            int denominator = (phase * pole) / commonFactor; // 计算分母y
            intSlot = denominator;
        } else { // 整数槽
            intSlot = 1;
        }

        // The int result widens to float, so callers get 1.0 or the denominator as a whole number.
        return intSlot;
    }

    public YtdBearingParameterModel getBackBearing() {
        return backBearing;
    }

    public String getBackContactAngle() {
        return backContactAngle;
    }

    public String getBladeNum() {
        return bladeNum;
    }

    public YtdBearingParameterModel getFrontBearing() {
        return frontBearing;
    }

    public String getFrontContactAngle() {
        return frontContactAngle;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getMotorName() {
        return motorName;
    }

    public String getPhaseNum() {
        return phaseNum;
    }

    public String getPoleNum() {
        return poleNum;
    }

    public String getRatedFrequency() {
        return ratedFrequency;
    }

    public String getRatedPower() {
        return ratedPower;
    }

    public String getRatedSpeed() {
        return ratedSpeed;
    }

    public String getRunSpeed() {
        return runSpeed;
    }

    public String getSlotNum() {
        return slotNum;
    }

    public String getSwitchFrequency() {
        return switchFrequency;
    }

    public String getWindingType() {
        return windingType;
    }

    /**
     * Poles times speed, divided by 2 and then by 60, so 4 poles at run speed 1500 give 50 Hz; a
     * quarter of this is the match window in YtdFswNoiseSourceModel.
     */
    public float operatingFrequency() {
        float runSpeed = YTDParseUtil.parseFloat(getRunSpeed());
        return ((YTDParseUtil.parseFloat(getPoleNum()) * runSpeed) / 2.0f) / 60.0f;
    }

    public void setBackBearing(YtdBearingParameterModel backBearing) {
        this.backBearing = backBearing;
    }

    public void setBackContactAngle(String backContactAngle) {
        this.backContactAngle = backContactAngle;
    }

    public void setBladeNum(String bladeNum) {
        this.bladeNum = bladeNum;
    }

    public void setFrontBearing(YtdBearingParameterModel frontBearing) {
        this.frontBearing = frontBearing;
    }

    public void setFrontContactAngle(String frontContactAngle) {
        this.frontContactAngle = frontContactAngle;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setMotorName(String motorName) {
        this.motorName = motorName;
    }

    public void setPhaseNum(String phaseNum) {
        this.phaseNum = phaseNum;
    }

    public void setPoleNum(String poleNum) {
        this.poleNum = poleNum;
    }

    public void setRatedFrequency(String ratedFrequency) {
        this.ratedFrequency = ratedFrequency;
    }

    public void setRatedPower(String ratedPower) {
        this.ratedPower = ratedPower;
    }

    public void setRatedSpeed(String ratedSpeed) {
        this.ratedSpeed = ratedSpeed;
    }

    public void setRunSpeed(String runSpeed) {
        this.runSpeed = runSpeed;
    }

    public void setSlotNum(String slotNum) {
        this.slotNum = slotNum;
    }

    public void setSwitchFrequency(String switchFrequency) {
        this.switchFrequency = switchFrequency;
    }

    public void setWindingType(String windingType) {
        this.windingType = windingType;
    }
}
