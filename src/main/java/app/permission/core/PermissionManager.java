/*
 * Checks a whole list of permissions through the shared checker and stops at the first one not
 * held.
 */
package app.permission.core;

import android.content.Context;

import java.util.List;

/**
 * 权限状态查询
 */
public final class PermissionManager {

    public static final PermissionChecker checker = new PermissionChecker();

    public static boolean areAllGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!checker.isGranted(context, permission)) {
                return false;
            }
        }
        // An empty list counts as all granted.
        return true;
    }
}
