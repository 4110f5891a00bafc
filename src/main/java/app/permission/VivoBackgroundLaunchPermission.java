/*
 * Decides whether the app may start activities from the background and, if it may not, shows a
 * permission dialog over the top activity. checkBackgroundLaunch returns through listener.onCancel
 * when no activity is on top or the stored never-remind preference is true. It queries the system
 * permission provider only when the lower-cased manufacturer matches the checked value, and any
 * other device counts as allowed. An allowed result calls onGranted at once. Otherwise the dialog
 * gets three callbacks and is added through the top activity's support FragmentManager.
 */
package app.permission;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.utils.permission.YTDPermissionDlg;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.log.YTDLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.shell.ActivityStack;

/**
 * Vivo 让应用后台启动权限
 */
public final class VivoBackgroundLaunchPermission {
    /**
     * Built once when the class loads and shared by every caller as a single static map.
     */
    public static final VivoWhitelistMap vivoWhitelist = new VivoWhitelistMap();

    /**
     * 检测应用后台启动权限
     */
    public static void checkBackgroundLaunch(EmailListener listener) {
        YTDPermissionDlg dlg = new YTDPermissionDlg();
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            listener.onCancel();
            return;
        }
        // 用户选择了不再提醒
        if (YTDPrefUtil.getBoolean("KEEP_REFUSED_BACKGROUND_LAUNCH_KEY")) {
            listener.onCancel();
            return;
        }
        boolean allowBackgroundLaunch;
        // Lower-casing makes the manufacturer check case-insensitive. Devices that do not match
        // skip the provider query entirely.
        if ("vivo".equals(Build.MANUFACTURER.toLowerCase())) {
            // 检测后台启动权限结果
            String pkgName = activity.getPackageName();
            Uri url = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
            Cursor cursor;
            String[] selectionArgs = new String[]{pkgName};
            try {
                // The selection limits rows to this app's package name. A null cursor, an empty
                // cursor or any Throwable from the query all end as not allowed.
                cursor = activity.getContentResolver().query(
                        url,
                        null,
                        "pkgname = ?",
                        selectionArgs,
                        null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        // currentstate 为 0 视为已允许，其余视为未允许
                        int currentState = cursor.getInt(cursor.getColumnIndex("currentstate"));
                        cursor.close();
                        // 是否允许
                        allowBackgroundLaunch = (currentState == 0);
                    } else {
                        cursor.close();
                        allowBackgroundLaunch = false;
                    }
                } else {
                    allowBackgroundLaunch = false;
                }
            } catch (Throwable throwable) {
                allowBackgroundLaunch = false;
                YTDLog.log(throwable);
            }
        } else {
            allowBackgroundLaunch = true;
        }
        // 已允许则直接继续
        if (allowBackgroundLaunch) {
            listener.onGranted();
        } else { // 权限授予提示
            dlg.title = activity.getString(R.string.pub_request_background_launch);
            // Only the allow callback gets the activity. Both refusal callbacks get the caller's
            // listener, so on this path this method never calls the listener itself.
            dlg.allowListener = new AutoStartSettingsCallback(activity, dlg);
            dlg.keepRefusedListener = new RefuseBackgroundLaunchCallback(listener, dlg);
            // 拒绝
            dlg.refusedListener = new CloseCallback(listener, dlg);
            Activity topAct = ActivityStack.getInstance().getTopActivity();
            if (null != topAct) {
                try {
                    // If the top activity is not a FragmentActivity, a ClassCastException is
                    // logged and the dialog stays unshown. A null top activity also skips showing
                    // it.
                    FragmentActivity act = (FragmentActivity) topAct;
                    FragmentManager fm = (FragmentManager) act.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                    ft.add(dlg, dlg.tag);
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state.
                    ft.commitAllowingStateLoss();
                } catch (Exception ex) {
                    com.tellabex.tools.log.YTDLog.log(ex);
                }
            }
        }
    }

    /**
     * 后台拉起白名单列表
     */
    public static class VivoWhitelistMap extends HashMap<String, List<String>> {
        /**
         * Arrays.asList gives a fixed-size list, so adding to or removing from the stored entry
         * throws UnsupportedOperationException.
         */
        VivoWhitelistMap() {
            //vivo 手机 后台弹出界面
            List<String> lla = Arrays.asList(
                    "com.vivo.permissionmanager/.activity.PurviewTabActivity ",
                    "com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager",
                    "com.iqoo.secure/.safeguard.PurviewTabActivity",
                    "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity",
                    "com.iqoo.secure",
                    "com.vivo.permissionmanager"
            );
            put("vivo", lla);
        }
    }
}
