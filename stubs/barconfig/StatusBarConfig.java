/*
 * Stand-in for UltimateBarX (system bar library, not served by Maven Central): the status bar's
 * config, as app/util3/CommonUtils.statusBarConfig builds it.
 */
package barconfig;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusBarConfig extends SystemBarConfig {

    public StatusBarConfig(Activity activity, Options options) {
        super(activity, options);
    }

    @Override
    public void apply() {
        if (options.translucent) {
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        applyFitWindow();
    }
}
