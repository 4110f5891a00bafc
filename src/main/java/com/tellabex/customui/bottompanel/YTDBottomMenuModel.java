/*
 * A plain holder for one bottom menu entry: a type code, an icon value, a display name and an
 * enabled flag. The setters accept any value without checks, and unset fields keep the Java
 * defaults of 0, null and false.
 */
package com.tellabex.customui.bottompanel;

public class YTDBottomMenuModel {

    private int menuType;

    private int menuIcon;
    private String menuName;

    private boolean enabled;

    public int getMenuType() {
        return menuType;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
