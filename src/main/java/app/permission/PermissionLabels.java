/*
 * Turns permission names into user-facing labels and joins those labels into one display string.
 * toPermissionLabels maps each permission through a switch to a string resource, some only from a
 * given API level. It also collapses repeated labels, so several permissions of one group appear
 * once. joinPermissionNames then concatenates the result for dialogs and toasts, and neither
 * method keeps any state.
 */
package app.permission;

import android.content.Context;
import android.os.Build;

import com.tellabex.emdoctor.R;

import java.util.ArrayList;

public final class PermissionLabels {

    /**
     * Joins the names in list order with 、 between them, so [A, B, C] gives A、B、C and [A] gives A.
     * An empty list gives the unknown-permission string instead of an empty result.
     */
    public static String joinPermissionNames(Context context, ArrayList<String> names) {
        String joined;
        if (names.isEmpty()) {
            joined = context.getString(R.string.common_permission_unknown);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String name : names) {
                if (sb.length() == 0) {
                    sb.append(name);
                } else {
                    sb.append("、");
                    sb.append(name);
                }
            }
            joined = sb.toString();
        }
        return joined;
    }

    /**
     * Returns labels in order of first appearance, without duplicates, and with a null context
     * returns an empty list. Permissions with no case, or gated above the running API level, add
     * nothing, so the result can be empty or shorter than the input.
     */
    public static ArrayList<String> toPermissionLabels(Context context, ArrayList<String> permissions) {
        ArrayList<String> labels = new ArrayList<>();
        if (context == null) {
            return labels;
        }
        for (String permission : permissions) {
            // null when the permission has no label on this API level
            String label = null;
            switch (permission) {
                case "android.permission.WRITE_SETTINGS":
                    label = context.getString(R.string.common_permission_modify_system_settings);
                    break;
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS":
                    label = context.getString(R.string.common_permission_sms);
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    label = context.getString(R.string.common_permission_calendar);
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    // Below API 33 the notification permission adds no label.
                    if (Build.VERSION.SDK_INT >= 33) {
                        label = context.getString(R.string.common_permission_post_notifications);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // From API 29 the call-log permissions get their own label. Below that they
                    // share the phone label and merge with the phone-state entries.
                    label = context.getString(Build.VERSION.SDK_INT >= 29
                            ? R.string.common_permission_call_logs
                            : R.string.common_permission_phone);
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // The background label is used only from API 29 when neither FINE nor COARSE
                    // is in the input. For example, [ACCESS_BACKGROUND_LOCATION] on API 29 gives
                    // the background label. [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION]
                    // gives the location label once, because both entries map to it.
                    if (Build.VERSION.SDK_INT >= 29 && !permissions.contains("android.permission.ACCESS_FINE_LOCATION") && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        label = context.getString(R.string.common_permission_location_background);
                    } else {
                        label = context.getString(R.string.common_permission_location);
                    }
                    break;
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    // All-file access adds a label only from API 30.
                    if (Build.VERSION.SDK_INT >= 30) {
                        label = context.getString(R.string.common_permission_all_file_access);
                    }
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    label = context.getString(R.string.common_permission_do_not_disturb_access);
                    break;
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    label = context.getString(R.string.common_permission_phone);
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    label = context.getString(R.string.common_permission_allow_notifications);
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    label = context.getString(R.string.common_permission_display_over_other_apps);
                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                    label = context.getString(R.string.common_permission_get_installed_apps);
                    break;
                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    // Same rule as for location: with BODY_SENSORS in the list, or below API 33,
                    // both entries use the plain body-sensors label.
                    if (Build.VERSION.SDK_INT >= 33 && !permissions.contains("android.permission.BODY_SENSORS")) {
                        label = context.getString(R.string.common_permission_body_sensors_background);
                    } else {
                        label = context.getString(R.string.common_permission_body_sensors);
                    }
                    break;
                case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                    // Image and video permissions share one label and add nothing below API 33.
                    if (Build.VERSION.SDK_INT >= 33) {
                        label = context.getString(R.string.common_permission_image_and_video);
                    }
                    break;
                case "android.permission.NEARBY_WIFI_DEVICES":
                    if (Build.VERSION.SDK_INT >= 33) {
                        label = context.getString(R.string.common_permission_nearby_devices);
                    }
                    break;
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_SCAN":
                    // From API 31 the Bluetooth permissions reuse the nearby-devices label.
                    // Together with NEARBY_WIFI_DEVICES on API 33, only one entry appears.
                    if (Build.VERSION.SDK_INT >= 31) {
                        label = context.getString(R.string.common_permission_nearby_devices);
                    }
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    label = context.getString(R.string.common_permission_ignore_battery_optimize);
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    label = context.getString(R.string.common_permission_picture_in_picture);
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    label = context.getString(R.string.common_permission_storage);
                    break;
                case "android.permission.BIND_VPN_SERVICE":
                    label = context.getString(R.string.common_permission_vpn);
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    label = context.getString(R.string.common_permission_apps_with_usage_access);
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    label = context.getString(R.string.common_permission_allow_notifications_access);
                    break;
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                    label = context.getString(R.string.common_permission_contacts);
                    break;
                case "android.permission.CAMERA":
                    label = context.getString(R.string.common_permission_camera);
                    break;
                case "android.permission.READ_MEDIA_AUDIO":
                    if (Build.VERSION.SDK_INT >= 33) {
                        label = context.getString(R.string.common_permission_music_and_audio);
                    }
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    label = context.getString(R.string.common_permission_alarms_reminders);
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    label = context.getString(R.string.common_permission_install_unknown_apps);
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    // Activity recognition picks one of two texts depending on API 30; both paths
                    // produce a label.
                    label = context.getString(Build.VERSION.SDK_INT >= 30 ? R.string.common_permission_activity_recognition_api30 : R.string.common_permission_activity_recognition_api29);
                    break;
                case "android.permission.RECORD_AUDIO":
                    label = context.getString(R.string.common_permission_microphone);
                    break;
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    // ACCESS_MEDIA_LOCATION adds a label only from API 29.
                    if (Build.VERSION.SDK_INT >= 29) {
                        label = context.getString(R.string.common_permission_access_media_location);
                    }
                    break;
                default:
                    break;
            }
            // Deduplication compares label text and keeps the first position; for example,
            // READ_SMS followed by SEND_SMS yields one SMS label.
            if (label != null && !labels.contains(label)) {
                labels.add(label);
            }
        }
        return labels;
    }
}
