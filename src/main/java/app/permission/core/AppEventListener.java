/*
 * Hooks the permission requester calls around a request: a rationale before it, then onResult with
 * true or onDenied with the refused subset and the no-ask-again flag, then dismissRationale.
 */
package app.permission.core;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 权限申请拦截器：申请前说明、授予、拒绝、结束
 */
public interface AppEventListener {

    void showRationale(Activity activity, ArrayList<String> permissions, PhotoSaveListener callback);

    void onResult(ArrayList<String> permissions, boolean granted, PhotoSaveListener callback);

    void onDenied(Activity activity, ArrayList<String> permissions, ArrayList<String> deniedPermissions,
                  boolean doNotAskAgain, PhotoSaveListener callback);

    void dismissRationale();
}
