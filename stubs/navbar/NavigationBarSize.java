/*
 * Stand-in for UltimateBarX (system bar library, not served by Maven Central): the navigation
 * bar's height, for com.tellabex.tools.YTDUINavigationBarHelper.
 */
package navbar;

import android.content.res.Resources;

public class NavigationBarSize {

    /** The system's navigation bar height in pixels; 0 when the system defines none. */
    public static int getHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
