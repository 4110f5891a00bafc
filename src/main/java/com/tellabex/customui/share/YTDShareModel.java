/*
 * Mutable holder for one share-menu entry: an icon resource id, a name and an integer type, all
 * starting at Java defaults.
 */
package com.tellabex.customui.share;

/**
 * 分享数据模型
 */
public class YTDShareModel {

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    private int menuIcon;
    private String menuName;
    private int menuType;

}
