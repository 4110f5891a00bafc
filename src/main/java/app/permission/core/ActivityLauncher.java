/*
 * Starts a page for a result from a held activity. If the requested page cannot be started, it
 * retries with the app's details page, so the request code returns to the same activity.
 */
package app.permission.core;

import android.app.Activity;
import android.content.Intent;

import com.tellabex.tools.log.YTDLog;

/**
 * 打开设置页（带请求码）
 */
public final class ActivityLauncher {

    /**
     * The activity the page is started from; its onActivityResult gets the request code back.
     */
    public static final class ActivityHost {
        public final Activity activity;

        public ActivityHost(Activity activity) {
            this.activity = activity;
        }
    }

    public static void startForResult(ActivityHost host, Intent intent, int requestCode) {
        try {
            host.activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // A device without the page: the app's details page is the last resort.
            YTDLog.log(e);
            // Passing null permissions makes getPermissionIntent pick the details page.
            host.activity.startActivityForResult(PermissionUtils.getPermissionIntent(host.activity, null), requestCode);
        }
    }
}
