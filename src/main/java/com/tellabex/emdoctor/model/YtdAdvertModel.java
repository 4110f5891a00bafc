/*
 * Holds one advert's data as plain fields, each with a getter and a setter. No method validates,
 * converts or derives anything, so every value comes back exactly as last set. All fields are
 * Strings except appDisplayFlg, an int that reads 0 until set, while the Strings read null.
 */
package com.tellabex.emdoctor.model;

/**
 * 功能 : 客户端广告 bean
 */

public class YtdAdvertModel {
    private String uuid;
    private String title;
    private String dataType;
    private String dataUrl;
    /**
     * This is kept as text, and nothing here parses it into a time, so ordering or formatting it
     * falls to callers.
     */
    private String releaseTime;
    private String adType;
    private String language;
    /**
     * This is a String, unlike the int appDisplayFlg below, so any check on it is a text
     * comparison made by callers.
     */
    private String isDisplay;
    private String linkUrl;
    private int appDisplayFlg;

    public String getAdType() {
        return adType;
    }

    public int getAppDisplayFlg() {
        return appDisplayFlg;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public String getLanguage() {
        return language;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAppDisplayFlg(int appDisplayFlg) {
        this.appDisplayFlg = appDisplayFlg;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
