/*
 * String test naming the permissions the system dialog cannot grant; anything outside the list
 * gives false.
 */
package app.permission.core;

/**
 * 特殊权限（需要跳转设置页授予，不能通过系统弹窗申请）
 */
public final class PermissionFilter {

    public static boolean isSpecial(String permission) {
        // The constants come first, so a null argument returns false rather than throwing.
        return "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                || "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)
                || "android.permission.SYSTEM_ALERT_WINDOW".equals(permission)
                || "android.permission.WRITE_SETTINGS".equals(permission)
                || "android.permission.NOTIFICATION_SERVICE".equals(permission)
                || "android.permission.SCHEDULE_EXACT_ALARM".equals(permission);
    }
}
