/*
 * Collects permission names without duplicates. On request it either reports them as granted at
 * once or hands them to the interceptor, which must be set before request is called.
 */
package permission;

import android.app.Activity;

import java.util.ArrayList;

import app.permission.core.AppEventListener;
import app.permission.core.PermissionManager;
import app.permission.core.PhotoSaveListener;

/**
 * 权限申请：要申请的权限、拦截器（说明与拒绝处理，如 PermissionHelper）、结果回调
 */
public final class PermissionRequest {

    public final Activity activity;
    public final ArrayList<String> permissions = new ArrayList<>();
    public AppEventListener interceptor;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * Same as addPermission; both return this so that calls can be chained.
     */
    public final PermissionRequest permission(String permission) {
        return addPermission(permission);
    }

    public final PermissionRequest addPermission(String permission) {
        // Duplicate names are ignored, so the list keeps each permission once, in the order it was
        // first added.
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /**
     * Already granted: the result is reported at once. Otherwise the interceptor explains and
     * asks (PermissionRequester), and reports the outcome to callback.
     */
    public final void request(PhotoSaveListener callback) {
        if (PermissionManager.areAllGranted(activity, permissions)) {
            // Reports the grant first, then dismisses any rationale the interceptor may be
            // showing.
            interceptor.onResult(permissions, true, callback);
            interceptor.dismissRationale();
            return;
        }
        // From here on, the interceptor owns the flow and the callback.
        interceptor.showRationale(activity, permissions, callback);
    }
}
