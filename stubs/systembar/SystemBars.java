/*
 * Stand-in for UltimateBarX (system bar library, not served by Maven Central): gives the current
 * options of an activity's bars, read from its window, for app/util3/CommonUtils.
 */
package systembar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import barconfig.SystemBarConfig;

public class SystemBars {

    public static class Holder {
        public static final SystemBars INSTANCE = new SystemBars();
    }

    public SystemBarConfig.Options navigationBar(Activity activity) {
        SystemBarConfig.Options options = read(activity);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        options.navigationBarLight = (flags & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
        options.translucent = (flags & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0
                && activity.getWindow().getNavigationBarColor() == Color.TRANSPARENT;
        return options;
    }

    public SystemBarConfig.Options statusBar(Activity activity) {
        SystemBarConfig.Options options = read(activity);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        options.translucent = (flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
                && activity.getWindow().getStatusBarColor() == Color.TRANSPARENT;
        return options;
    }

    /** The content is looked up on the decor view, as in SystemBarConfig.applyFitWindow. */
    private static SystemBarConfig.Options read(Activity activity) {
        SystemBarConfig.Options options = new SystemBarConfig.Options();
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View child = content == null ? null : content.getChildAt(0);
        options.fitWindow = child != null && child.getFitsSystemWindows();
        return options;
    }
}
