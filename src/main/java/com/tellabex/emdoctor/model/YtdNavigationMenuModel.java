package com.tellabex.emdoctor.model;

/**
 * 功能: 导航菜单项
 */

public class YtdNavigationMenuModel {
    private String title;
    private String subTitle;
    private int count;
    private boolean isShowTag;

    public int getCount() {
        return count;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowTag() {
        return isShowTag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The parameter is named showCount, but it sets only isShowTag, which is separate from count.
     */
    public void setShowTag(boolean showCount) {
        isShowTag = showCount;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
