/*
 * Result callback of a permission request. Only onResult must be implemented; by default onFinish
 * becomes a false result and onCancel does nothing.
 */
package app.permission.core;

/**
 * 权限申请结果回调
 */
public interface PhotoSaveListener {

    /**
     * true when every requested permission is granted.
     */
    void onResult(boolean granted);

    /**
     * The request was refused (in the system dialog or in the rationale dialog): reported as a
     * false result.
     */
    default void onFinish() {
        onResult(false);
    }

    default void onCancel() {
    }
}
