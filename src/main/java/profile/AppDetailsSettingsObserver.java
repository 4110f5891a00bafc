/*
 * LiveData observer that opens the system permission settings page through ActivityLauncher and
 * waits for its result.
 */
package profile;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.permission.core.ActivityLauncher;
import app.permission.core.PermissionUtils;

/**
 * 系统权限页：其他权限，打开应用详情设置页
 */
public final class AppDetailsSettingsObserver implements Observer {

  public final Activity activity;

  public AppDetailsSettingsObserver(Activity activity) {
    this.activity = activity;
  }

  /**
   * The emitted value is ignored, so every emission opens the page again.
   */
  @Override
  public void onChanged(Object value) {
    // Same request code as the other rows of the page.
    ActivityLauncher.startForResult(new ActivityLauncher.ActivityHost(activity),
        PermissionUtils.getPermissionIntent(activity, null), 1025);
  }
}
