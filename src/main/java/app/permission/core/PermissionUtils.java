/*
 * Helpers the permission flow uses to build lists and to choose which settings page to open.
 * ActivityLauncher calls getPermissionIntent with null to reach the details page.
 */
package app.permission.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限工具：列表、设置页意图
 */
public final class PermissionUtils {

    /**
     * Returns a modifiable copy, since Arrays.asList alone gives a fixed-size list.
     */
    public static ArrayList<String> asList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    /**
     * The settings page where the given permissions are granted: the app's notification settings
     * for the notification permission alone, the matching special-access page for a special
     * permission alone, else the app's details page.
     */
    public static Intent getPermissionIntent(Context context, List<String> permissions) {
        // The package: URI points each page at this app.
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent intent;
        // Only a one-item list selects a specific page; null, an empty list or several permissions
        // leave permission null, which leads to the details page. Example: [WRITE_SETTINGS] opens
        // the write-settings page, while [WRITE_SETTINGS, SYSTEM_ALERT_WINDOW] opens the details
        // page.
        String permission = permissions != null && permissions.size() == 1 ? permissions.get(0) : null;
        if ("android.permission.NOTIFICATION_SERVICE".equals(permission)
                || "android.permission.POST_NOTIFICATIONS".equals(permission)) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The notification page takes the package as an extra, not as a URI.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
        } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
        } else if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
        // A page the device lacks falls back to the app's details page.
        if (intent.resolveActivity(context.getPackageManager()) == null
                && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction())) {
            // The details page is returned without being resolved again.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
        return intent;
    }
}
