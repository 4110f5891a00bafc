/*
 * Mutable holder for one menu entry: an icon given either as a resource id or as a Drawable, a
 * display name, and an integer type.
 */
package com.tellabex.customui.menu;

import android.graphics.drawable.Drawable;

public class YTDMenuModel {

    public int getMenuIcon() {
        return menuIcon;
    }

    public Drawable getMenuIconDrawable() {
        return menuIconDrawable;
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

    public void setMenuIconDrawable(Drawable menuIconDrawable) {
        this.menuIconDrawable = menuIconDrawable;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    private int menuIcon;
    private Drawable menuIconDrawable;
    private String menuName;
    /**
     * Unlike the other fields, the type starts at 1 rather than the zero default.
     */
    private int menuType=1;

}
