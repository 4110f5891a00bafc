/*
 * Plain holder for a bearing library entry: its name, its code and whether it is selected, with no
 * logic of its own.
 */
package com.tellabex.emdoctor.model.parameter;

public class YtdBearingLibModel {
    private String bearingLibName;
    private String bearingLibCode;
    /**
     * Changed only through setSelected; nothing in this class clears it on other entries.
     */
    private boolean isSelected;

    public String getBearingLibCode() {
        return bearingLibCode;
    }

    public String getBearingLibName() {
        return bearingLibName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBearingLibCode(String bearingLibCode) {
        this.bearingLibCode = bearingLibCode;
    }

    public void setBearingLibName(String bearingLibName) {
        this.bearingLibName = bearingLibName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
