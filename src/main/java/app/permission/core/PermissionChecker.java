/*
 * Answers whether a single permission is held, with one version-based exception. PermissionManager
 * and the requester both check through one shared instance.
 */
package app.permission.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 权限是否已授予
 */
public class PermissionChecker {

    public boolean isGranted(Context context, String permission) {
        // From Android 10 on, saving to the shared media collections needs no storage
        // permission, and the system no longer grants WRITE_EXTERNAL_STORAGE to new apps.
        if (Build.VERSION.SDK_INT >= 29 && "android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
            return true;
        }
        // Any answer other than granted, including denied, counts as not held.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
