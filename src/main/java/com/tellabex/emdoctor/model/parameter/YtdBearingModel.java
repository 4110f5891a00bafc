/*
 * Plain holder for a saved bearing record: code, name, creation and update times, and a selection
 * flag, with no logic of its own.
 */
package com.tellabex.emdoctor.model.parameter;

public class YtdBearingModel {
    private String bearingCode;
    private String bearingName;
    /**
     * Each time exists both as text and as a long stamp; the setters fill them separately, so
     * nothing in this class keeps a pair in step.
     */
    private String createTime;
    private String updateTime;
    /**
     * The stamps are plain longs with no unit fixed by this class; they stay 0 until set.
     */
    private long createTimeStamp;
    private long updateTimeStamp;
    private boolean isSelected;

    public String getBearingCode() {
        return bearingCode;
    }

    public String getBearingName() {
        return bearingName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBearingCode(String bearingCode) {
        this.bearingCode = bearingCode;
    }

    public void setBearingName(String bearingName) {
        this.bearingName = bearingName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }
}
