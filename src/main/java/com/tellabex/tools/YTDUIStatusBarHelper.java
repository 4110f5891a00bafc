/*
 * Reads the status bar height from the platform dimension resource and switches a window's status
 * bar between light and dark icons. Both modes go through setMode, which also makes the bar
 * transparent and lays content out beneath it, so each call redoes the full setup.
 */
package com.tellabex.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar is made transparent with the content laid out under it (screens pad their title
 * by getStatusBarHeight); dark mode gives light icons, light mode dark icons.
 */
public class YTDUIStatusBarHelper {

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looked up by name in the "android" package. An id of 0 means the resource is absent, and
        // the height is then reported as 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Light icons, for a dark status bar background. */
    public static void setStatusBarDarkMode(Activity activity) {
        setMode(activity, false);
    }

    /** Dark icons, for a light status bar background. */
    public static void setStatusBarLightMode(Activity activity) {
        setMode(activity, true);
    }

    private static void setMode(Activity activity, boolean lightBar) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and bar-background drawing enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Existing visibility flags are kept and the layout flags are OR'd in. The light-bar flag
        // is then set or cleared, so switching modes back and forth works.
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
