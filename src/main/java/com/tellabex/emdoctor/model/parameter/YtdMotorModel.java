/*
 * Holds a saved motor entry's model name and update time, keeping the stamp as text and formatting
 * it on request.
 */
package com.tellabex.emdoctor.model.parameter;

import com.tellabex.tools.YTDDateUtils;

public class YtdMotorModel {
    private String motorModel;
    private String updateTime;
    private String updateTimeStamp;

    /**
     * The stamp text goes to YTDDateUtils.stampToDate unchanged; a null stamp arrives there as the
     * string "null".
     */
    public String getFileSavedDate() {
        return YTDDateUtils.stampToDate(String.valueOf(updateTimeStamp));
    }

    public String getMotorModel() {
        return motorModel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setMotorModel(String motorModel) {
        this.motorModel = motorModel;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeStamp(String updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }
}
