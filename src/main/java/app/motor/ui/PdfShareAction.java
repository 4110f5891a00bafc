/*
 * Once the permission is granted, shares the file at the activity's link through the system share
 * chooser. It uses a FileProvider content URI and a MIME type looked up from the file extension.
 * Cancelling does nothing.
 */
package app.motor.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.provider.YTDFileProvider;
import com.tellabex.emdoctor.ui.diagnose.YtdPdfZoomActivity;
import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.log.YTDLog;

import java.io.File;

import app.permission.EmailListener;
import app.shell.MimeTypeTable;

public final class PdfShareAction implements EmailListener {
  public final YtdPdfZoomActivity activity;

  public PdfShareAction(YtdPdfZoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onGranted() {
    YtdPdfZoomActivity activity = this.activity;
    String str = activity.link;
    int i = YTDFileProvider.NO_FLAGS;
    File file = new File(str);
    // A missing file yields no URI, so nothing is shared and only a log line is written.
    Uri uri = file.exists() ? FileProvider.getUriForFile(ContextUtil.getContext(),
            "com.tellabex.emdoctor.YTDFileProvider", file) : null;
    if (uri == null) {
      YTDLog.i("YTDShareUtil", "file not found");
      return;
    }
    Intent intent = new Intent("android.intent.action.SEND");
    // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, and 3 grants the receiving app read and write access
    // to the URI.
    intent.addFlags(268435456);
    intent.addFlags(3);
    intent.putExtra("android.intent.extra.STREAM", uri);
    String str2 = "*/*";
    int lastIndexOf = str.lastIndexOf(".");
    // Look up the MIME type by the file extension
    if (lastIndexOf >= 0) {
      String lowerCase = str.substring(lastIndexOf).toLowerCase();
      if (!"".equals(lowerCase)) {
        for (int i2 = 0; i2 < 435; i2++) {
          if (lowerCase.equals(MimeTypeTable.types[i2][0])) {
            str2 = MimeTypeTable.types[i2][1];
          }
        }
      }
    }
    intent.setType(str2);
    activity.startActivity(Intent.createChooser(intent,
      activity.getString(R.string.design_open_with_another_apps)));
  }
}
