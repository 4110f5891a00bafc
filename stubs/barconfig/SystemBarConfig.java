/*
 * Stand-in for UltimateBarX (system bar library, not served by Maven Central): the bar config
 * that com.tellabex.tools.YTDUINavigationBarHelper changes and applies, and that
 * app/util3/CommonUtils builds. Done with plain window flags; only the members called.
 */
package barconfig;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class SystemBarConfig {

    protected final Activity activity;

    /** Read from the window when the config is made (see systembar.SystemBars); apply() writes it back. */
    public final Options options;

    protected SystemBarConfig(Activity activity, Options options) {
        this.activity = activity;
        this.options = options;
    }

    public abstract void apply();

    /**
     * fitWindow: the content view is padded clear of the system bars. Looked up on the decor view:
     * AppCompatActivity.findViewById would install AppCompat's sub-decor (its content), after which
     * a screen's requestWindowFeature in getLayoutId throws.
     */
    protected void applyFitWindow() {
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View child = content == null ? null : content.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(options.fitWindow);
            child.requestApplyInsets();
        }
    }

    public static class Options {
        public boolean fitWindow;
        /** Dark navigation bar icons, for a light bar background. */
        public boolean navigationBarLight;
        /** The bar is transparent and the content is laid out under it. */
        public boolean translucent;

        public void enableTranslucentNavigation() {
            translucent = true;
        }
    }
}
