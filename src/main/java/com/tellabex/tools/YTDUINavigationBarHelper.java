/*
 * Static helpers that change an activity's navigation bar. Each setter gets a config for the given
 * activity from CommonUtils, changes one option, then calls apply(). The height getter needs no
 * activity and reads NavigationBarSize directly.
 */
package com.tellabex.tools;

import androidx.fragment.app.FragmentActivity;

import app.util3.CommonUtils;

import navbar.NavigationBarSize;

public class YTDUINavigationBarHelper {

    /** 设置全面屏沉浸式 */
    public static void setTranslucentNavigation(FragmentActivity context) {
        // A new config is fetched on every call, so each helper works on its own config object.
        barconfig.SystemBarConfig barConfig = CommonUtils.navigationBarConfig(context);
        barConfig.options.enableTranslucentNavigation();
        // apply() runs last so the option changed above is part of what it applies.
        barConfig.apply();
    }
    /** 设置FitWindow*/
    public static void setFitWindow(FragmentActivity context,boolean fitWindow) {
        barconfig.SystemBarConfig systemBarConfig = CommonUtils.navigationBarConfig(context);
        systemBarConfig.options.fitWindow = fitWindow;
        systemBarConfig.apply();
    }
    /** 设置System Bar Dark Mode */
    public static void setNavigationBarDarkMode(FragmentActivity context) {
        barconfig.SystemBarConfig systemBarConfig = CommonUtils.navigationBarConfig(context);
        // The dark and light setters differ only in this flag: false here, true in the light
        // setter.
        systemBarConfig.options.navigationBarLight = false;
        systemBarConfig.apply();
    }

    /** 设置System Bar Light Mode */
    public static void setNavigationBarLightMode(FragmentActivity context) {
        barconfig.SystemBarConfig systemBarConfig = CommonUtils.navigationBarConfig(context);
        systemBarConfig.options.navigationBarLight = true;
        systemBarConfig.apply();
    }

    /** 获取Navigation Bar高度 */
    public static int getNavigationBarHeight() {
        // Unlike the setters, this takes no activity.
        return NavigationBarSize.getHeight();
    }
}
