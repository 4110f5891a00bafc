/*
 * Stand-in for UltimateBarX (system bar library, not served by Maven Central): the navigation
 * bar's config, as app/util3/CommonUtils.navigationBarConfig builds it.
 */
package barconfig;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class NavigationBarConfig extends SystemBarConfig {

    public NavigationBarConfig(Activity activity, Options options) {
        super(activity, options);
    }

    @Override
    public void apply() {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (options.translucent) {
            window.setNavigationBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (options.navigationBarLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
        applyFitWindow();
    }
}
