/*
 * Opens a system screen where the user can let the app start on its own, then closes the
 * permission dialog. One manufacturer gets a fixed permission-manager component, started for
 * result. Other devices look up the manufacturer in a brand-keyed whitelist and try its targets in
 * order. If nothing starts, the code falls back to this app's details page and then to the general
 * settings screen.
 */
package app.permission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.tellabex.emdoctor.common.utils.permission.YTDPermissionDlg;
import com.tellabex.tools.log.YTDLog;

import ui.input.ThrottledClickListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AutoStartSettingsCallback extends ThrottledClickListener {
    public final Activity activity;
    public final YTDPermissionDlg dialog;

    public AutoStartSettingsCallback(Activity activity, YTDPermissionDlg dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onThrottledClick() {
        String manufacturer = Build.MANUFACTURER;
        // Lower-casing makes the comparison case-insensitive. This brand gets one fixed component
        // and no fallback path.
        if ("vivo".equals(manufacturer.toLowerCase())) {
            Intent intent = new Intent();
            intent.addFlags(268435456);
            intent.setAction("com.iqoo.secure.PERMISSION_MANAGER");
            intent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.PurviewTabActivity"));
            this.activity.startActivityForResult(intent, 997);
        } else {
            YTDLog.e("AutoStartUtil", "******************当前手机型号为：" + manufacturer);
            boolean launched = false;
            // Only entries whose key equals the manufacturer, ignoring case, are used.
            for (Map.Entry<String, List<String>> entry : VivoBackgroundLaunchPermission.vivoWhitelist.entrySet()) {
                String brand = entry.getKey();
                List<String> targets = entry.getValue();
                if (!Build.MANUFACTURER.equalsIgnoreCase(brand)) continue;
                Iterator<String> iterator = targets.iterator();
                while (iterator.hasNext()) {
                    String target = iterator.next();
                    // A target that throws is logged and skipped, and the next target of the same
                    // entry is tried.
                    try {
                        Intent intent;
                        // Entries with "/" are component names, others are package names
                        if (target.contains("/")) {
                            intent = new Intent();
                            intent.addFlags(268435456);
                            intent.setComponent(ComponentName.unflattenFromString((String) target));
                        } else {
                            intent = this.activity.getPackageManager().getLaunchIntentForPackage(target);
                        }
                        this.activity.startActivity(intent);
                        launched = true;
                        // Once one activity has started, the remaining targets of this brand are
                        // not tried.
                        break;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // This fallback runs when no brand matched or no target started. If the app details
            // page throws, the general settings screen is opened instead.
            if (!launched) {
                try {
                    Intent intent = new Intent();
                    intent.addFlags(268435456);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                    this.activity.startActivity(intent);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent("android.settings.SETTINGS");
                    intent.addFlags(268435456);
                    this.activity.startActivity(intent);
                }
            }
        }
        // Both branches reach this line, so the dialog closes after a screen has been started.
        this.dialog.dismissDialog();
    }
}
