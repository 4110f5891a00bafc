/*
 * Permission handler that, when granted, renders a view to a bitmap and hands it to FileHelper
 * with the prefix. It then toasts success or failure by the returned flag; a refusal does nothing.
 */
package callback;

import android.graphics.Bitmap;
import android.view.View;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.tools.YTDBitmapUtils;
import com.tellabex.tools.YTDToast;

import app.permission.core.PhotoSaveListener;
import app.shell.FileHelper;

/**
 * Storage permission answer of the chart screenshot: the view (the chart pager) is drawn into a
 * bitmap and saved to the pictures under the given prefix; a toast reports the outcome.
 */
public final class PermissionCallback implements PhotoSaveListener {
    public final YtdBaseActivity activity;
    public final View view;
    public final String prefix;

    public PermissionCallback(YtdBaseActivity activity, View view, String prefix) {
        this.activity = activity;
        this.view = view;
        this.prefix = prefix;
    }

    @Override
    public void onResult(boolean granted) {
        if (!granted) {
            // A refusal returns before any drawing, so no bitmap is made and no toast is shown.
            return;
        }
        // The view is captured as it looks at the moment the answer arrives.
        Bitmap bitmap = YTDBitmapUtils.getBitmapFromView(view);
        boolean saved = FileHelper.saveBitmap(activity, prefix, bitmap);
        YTDToast.toast(activity.getString(saved ? R.string.design_photo_save_success : R.string.design_photo_save_failed));
    }
}
