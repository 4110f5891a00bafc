/*
 * Adds itself to the activity as a headless fragment, asks once for its permissions when resumed,
 * then removes itself and reports to the interceptor. request sets its fields in memory only, so a
 * fragment recreated by the system finds them null and removes itself. The interceptor gets
 * onResult with true or onDenied with the refused permissions, and dismissRationale always follows
 * either.
 */
package app.permission.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起系统权限申请：一个不可见的 Fragment 申请权限并把结果交给拦截器
 */
public final class PermissionRequester extends Fragment {

    /**
     * Matched against the answer's code, so answers to other requests are ignored.
     */
    public static final int REQUEST_CODE = 1024;

    public ArrayList<String> permissions;
    public AppEventListener interceptor;
    public PhotoSaveListener callback;
    /**
     * Set before asking, so a later onResume, such as the one after the dialog closes, does not
     * ask again.
     */
    public boolean requested;

    public static void request(Activity activity, List<String> permissions, AppEventListener interceptor,
                               PhotoSaveListener callback) {
        PermissionRequester fragment = new PermissionRequester();
        // A copy, so later changes to the caller's list do not alter the request.
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionRequester.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a configuration change without its request: nothing to do.
        if (permissions == null) {
            remove();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested || permissions == null) {
            return;
        }
        requested = true;
        // Asked from onResume, so the fragment is attached and started when the system dialog
        // opens.
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || permissions == null) {
            return;
        }
        Activity activity = getActivity();
        ArrayList<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (!PermissionManager.checker.isGranted(activity, permission)) {
                denied.add(permission);
                // Refused and no rationale to show: the system will not ask again.
                if (!shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        // Answers with the state after the dialog, not the raw results, so a permission granted
        // meanwhile in settings counts as granted.
        for (int i = 0; i < names.length && i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED && !denied.contains(names[i])
                    && !PermissionManager.checker.isGranted(activity, names[i])) {
                denied.add(names[i]);
            }
        }
        // The report targets are taken into locals and the fragment is removed before the listener
        // is told, so a listener starting a new request does not meet this one still attached.
        AppEventListener listener = interceptor;
        ArrayList<String> all = permissions;
        PhotoSaveListener resultCallback = callback;
        remove();
        // Example: camera granted and storage refused with "don't ask again" gives denied =
        // [storage] and doNotAskAgain true, so onDenied is called.
        if (denied.isEmpty()) {
            listener.onResult(all, true, resultCallback);
        } else {
            listener.onDenied(activity, all, denied, doNotAskAgain, resultCallback);
        }
        listener.dismissRationale();
    }

    /**
     * Does nothing when the fragment is not attached, so a second call has no effect.
     */
    public final void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
