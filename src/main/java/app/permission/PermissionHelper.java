/*
 * Runs the user-facing side of a permission request. Before asking, it either requests at once and
 * posts a delayed runnable, or shows an explanation dialog that cannot be cancelled. After a
 * refusal it shows a toast, or a dialog that can lead to the system settings page. The requester
 * receives this object as its listener, so the denial and result callbacks arrive here. The
 * requesting flag is set when showRationale starts and cleared in dismissRationale.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDToast;

import app.permission.core.AppEventListener;
import app.permission.core.PermissionChecker;
import app.permission.core.PermissionFilter;
import app.permission.core.PermissionManager;
import app.permission.core.PermissionRequester;
import app.permission.core.PermissionUtils;
import app.permission.core.PhotoSaveListener;

import app.permission.util.PermissionRunnable;

import app.ui.dialog.GreyConfirmDialog;

import java.util.ArrayList;

public final class PermissionHelper implements AppEventListener {
    /**
     * Main-thread handler that posts the delayed runnable in showRationale.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public boolean requesting;
    public PopupWindow popup;
    public String rationale;

    public PermissionHelper(String str) {
        this.rationale = str;
    }

    /**
     * From API 30 on, asks the package manager for the system label of the background option.
     * Below API 30, or when that label is empty, the string resource is used.
     */
    public static String getBackgroundPermissionLabel(Context context) {
        String label = "";
        if (Build.VERSION.SDK_INT >= 30) {
            label = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }
        if (TextUtils.isEmpty((CharSequence) label)) {
            label = context.getString(R.string.common_permission_background_default_option_label);
        }
        return label;
    }

    @Override
    public final void showRationale(Activity activity, ArrayList<String> permissions, PhotoSaveListener callback) {
        this.requesting = true;
        PermissionChecker checker = PermissionManager.checker;
        // Keeps only the permissions not yet granted; they feed the generated rationale and the
        // deny listener.
        ArrayList<String> deniedPermissions = new ArrayList<String>(permissions.size());
        for (String permission : permissions) {
            if (!PermissionManager.checker.isGranted((Context)activity, permission)) {
                deniedPermissions.add(permission);
            }
        }
        // A null or empty rationale is replaced by one line per denied-permission label: the
        // label, a colon, then a fixed suffix. The trim drops the last newline. Once set, later
        // calls on the same instance reuse this text.
        if (TextUtils.isEmpty((CharSequence)this.rationale)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String label : PermissionLabels.toPermissionLabels(activity, deniedPermissions)) {
                stringBuilder.append(label);
                stringBuilder.append(activity.getString(R.string.common_permission_colon));
                stringBuilder.append("\u7528\u4e8e xxx \u4e1a\u52a1\n");
            }
            this.rationale = stringBuilder.toString().trim();
        }
        ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
        // Request directly (with a popup hint) only in portrait and when no ungranted special permission is involved
        boolean requestFlag = activity.getResources().getConfiguration().orientation == 1;
        for (String permission : permissions) {
            PermissionChecker currentChecker = PermissionManager.checker;
            // A permission leaves the flag as it is when it is not special, is already granted, or
            // is MANAGE_EXTERNAL_STORAGE below API 30. For example, CAMERA is skipped, while an
            // ungranted special permission on API 30 clears the flag.
            if (!PermissionFilter.isSpecial(permission) || PermissionManager.areAllGranted((Context)activity, PermissionUtils.asList(new String[]{permission})) || Build.VERSION.SDK_INT < 30 && TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission)) continue;
            requestFlag = false;
            break;
        }
        if (requestFlag) {
            PermissionRequester.request(activity, permissions, this, callback);
            // The request starts first; the type-1 runnable is posted 300 ms later with the decor
            // view.
            MAIN_HANDLER.postDelayed(new PermissionRunnable(1, this, activity, decorView), 300L);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.common_permission_description_title);
        builder.setMessage(this.rationale);
        builder.setCancelable(false);
        // Because the dialog cannot be cancelled, the user must pick a button. The positive button
        // requests again; the negative button reports that the flow has finished.
        builder.setPositiveButton(R.string.common_permission_granted, new RetryClickListener(this, activity, permissions, callback)).setNegativeButton(R.string.common_permission_denied, new DenyClickListener(callback, deniedPermissions)).create().show();
    }

    @Override
    public final void onDenied(Activity activity, ArrayList<String> permissions, ArrayList<String> deniedPermissions, boolean doNotAskAgain, PhotoSaveListener callback) {
        String toastText;
        if (callback != null) {
            // The callback is told the flow finished before any toast or dialog appears.
            callback.onFinish();
        }
        if (doNotAskAgain) {
            String message;
            // A lone ACCESS_MEDIA_LOCATION refusal gets only a toast, even with do-not-ask-again.
            if (deniedPermissions.size() == 1 && "android.permission.ACCESS_MEDIA_LOCATION".equals(deniedPermissions.get(0))) {
                YTDToast.toast(activity.getString(R.string.common_permission_media_location_hint_fail));
                return;
            }
            // No dialog is shown for an activity that is finishing or destroyed.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            ArrayList<String> labels = PermissionLabels.toPermissionLabels((Context)activity, deniedPermissions);
            // When there are no labels, the generic manual-fail text is chosen. A lone background
            // location or background sensors refusal gets its own text with the background option
            // label. Otherwise the hint is null, and the next step builds the message from the
            // joined names; for example, CAMERA and RECORD_AUDIO give their two labels joined by
            // 、.
            String hint = !labels.isEmpty() ? (deniedPermissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(deniedPermissions.get(0)) ? activity.getString(R.string.common_permission_manual_assign_fail_background_location_hint, PermissionHelper.getBackgroundPermissionLabel((Context)activity)) : (deniedPermissions.size() == 1 && "android.permission.BODY_SENSORS_BACKGROUND".equals(deniedPermissions.get(0)) ? activity.getString(R.string.common_permission_manual_assign_fail_background_sensors_hint, PermissionHelper.getBackgroundPermissionLabel((Context)activity)) : null)) : activity.getString(R.string.common_permission_manual_fail_hint);
            if (TextUtils.isEmpty((CharSequence)hint)) {
                String names = PermissionLabels.joinPermissionNames((Context)activity, labels);
                message = activity.getString(R.string.common_permission_manual_assign_fail_hint, new Object[]{names});
            } else {
                message = hint;
            }
            GreyConfirmDialog dialog = new GreyConfirmDialog(activity);
            String title = activity.getString(R.string.pub_hint2);
            String notAllowText = activity.getString(R.string.pub_not_allow);
            String allRightText = activity.getString(R.string.pub_all_right);
            // Type 0 makes the dialog's cancel action open the settings page for the full
            // requested list, not only the denied part.
            ActionTask actionTask = new ActionTask(0, activity, permissions);
            dialog.showWithAll(title, message, notAllowText, allRightText, actionTask);
            return;
        }
        // Without do-not-ask-again, a lone background location or sensors refusal gets a toast
        // that names the background option.
        if (deniedPermissions.size() == 1) {
            String permission = deniedPermissions.get(0);
            String backgroundLabel = PermissionHelper.getBackgroundPermissionLabel((Context)activity);
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                String locationHint = activity.getString(R.string.common_permission_background_location_fail_hint, new Object[]{backgroundLabel});
                YTDToast.toast(locationHint);
                return;
            }
            if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
                String sensorsHint = activity.getString(R.string.common_permission_background_sensors_fail_hint, new Object[]{backgroundLabel});
                YTDToast.toast(sensorsHint);
                return;
            }
        }
        ArrayList<String> labels = PermissionLabels.toPermissionLabels((Context)activity, deniedPermissions);
        // Names the denied permissions when any of them map to labels; otherwise a generic failure
        // text is used.
        if (!labels.isEmpty()) {
            String names = PermissionLabels.joinPermissionNames((Context)activity, labels);
            toastText = activity.getString(R.string.common_permission_fail_assign_hint, new Object[]{names});
        } else {
            String failHint = activity.getString(R.string.common_permission_fail_hint);
            toastText = failHint;
        }
        YTDToast.toast(toastText);
    }

    @Override
    public final void onResult(ArrayList<String> permissions, boolean granted, PhotoSaveListener callback) {
        // With no callback the result is dropped; otherwise the granted flag is passed on
        // unchanged.
        if (callback == null) {
            return;
        }
        callback.onResult(granted);
    }

    @Override
    public final void dismissRationale() {
        this.requesting = false;
        PopupWindow popupWindow = this.popup;
        // Dismisses the popup only when it exists and is showing.
        if (popupWindow == null || !popupWindow.isShowing()) return;
        this.popup.dismiss();
    }
}
