package app.permission;

/**
 * 后台启动权限检查结果（之后发邮件、分享等）
 */
public interface EmailListener {

    /**
     * Refused, or the permission dialog was closed.
     */
    void onCancel();

    /**
     * Allowed: go on with the action.
     */
    void onGranted();
}
