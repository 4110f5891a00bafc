/*
 * On a granted result, lets the user choose where to save the file at the activity's link; a false
 * result and onFinish do nothing. Both routes start their activity with request code 4369, so the
 * activity handles both results under that one code.
 */
package app.motor.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.tellabex.customui.filepicker.LFilePickerActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdPdfZoomActivity;

import java.io.File;

import app.filepicker.FilePickerOptions;
import app.permission.core.PhotoSaveListener;

public final class SaveFileLauncher implements PhotoSaveListener {
  public final YtdPdfZoomActivity activity;

  public SaveFileLauncher(YtdPdfZoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onResult(boolean z) {
    if (!z) {
      return;
    }
    YtdPdfZoomActivity activity = this.activity;
    // Up to Android 10 the bundled file picker is used, later the system document creator
    if (Build.VERSION.SDK_INT <= 29) {
      if (activity == null) {
        throw new RuntimeException(
          "You must pass Activity or Fragment by withActivity or withFragment or withSupportFragment method");
      }
      Intent intent = new Intent(activity, LFilePickerActivity.class);
      // These options ask for a single-file pick: at most one item, no suffix filter, no limit and
      // no start path.
      FilePickerOptions b = new FilePickerOptions();
      b.allowMultiple = false;
      b.suffixes = null;
      b.maxCount = 1;
      b.limitEnabled = false;
      b.startPath = null;
      Bundle bundle = new Bundle();
      bundle.putSerializable("param", b);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 4369);
      return;
    }
    Intent intent2 = new Intent("android.intent.action.CREATE_DOCUMENT");
    // The suggested document name is the last part of link, so "/x/report.pdf" gives "report.pdf",
    // and any MIME type is allowed.
    intent2.putExtra("android.intent.extra.TITLE", new File(activity.link).getName());
    intent2.setType("*/*");
    intent2.addCategory("android.intent.category.OPENABLE");
    activity.startActivityForResult(intent2, 4369);
  }
}
