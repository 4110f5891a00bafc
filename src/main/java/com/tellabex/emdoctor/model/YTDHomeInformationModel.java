/*
 * Holds one home-page news item: id, title, release time, thumbnail and link URLs and a type. With
 * no setters, the fields can only be filled by reflection, as Gson does, and keys missing from the
 * JSON leave them null.
 */
package com.tellabex.emdoctor.model;

/**
 * 功能: 首页资讯
 */
public class YTDHomeInformationModel {
    private String uuid;
    private String title;
    private String releaseTime;
    private String thumbnailUrl;
    private String linkUrl;
    /**
     * "VIDEO" opens the video page; any other type opens the web page.
     */
    private String type;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getType() {
        return type;
    }
}
