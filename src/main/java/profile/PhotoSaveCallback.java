/*
 * Callback for the customer-service screen. After a successful save request, it renders the icon
 * view to a bitmap, writes it through FileHelper with the label "customer", and shows a success or
 * failure toast.
 */
package profile;

import android.graphics.Bitmap;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.ui.profile.YtdCustomerActivity;
import com.tellabex.tools.YTDBitmapUtils;
import com.tellabex.tools.YTDToast;

import app.permission.core.PhotoSaveListener;

import app.shell.FileHelper;

/**
 * 客服页：保存图片回调
 */
public final class PhotoSaveCallback implements PhotoSaveListener {

  public final YtdCustomerActivity activity;

  public PhotoSaveCallback(YtdCustomerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
    // Do nothing
  }

  @Override
  public void onResult(boolean isSaveSuccess) {
    // A false result stops here with no toast. Cancellation also does nothing.
    if (!isSaveSuccess) {
      return;
    }
    Bitmap bitmap = YTDBitmapUtils.getBitmapFromView(activity.binding.iconView);
    boolean hasSuccess = FileHelper.saveBitmap(activity, "customer", bitmap);
    YTDToast.toast(activity.getString(hasSuccess ? R.string.design_photo_save_success : R.string.design_photo_save_failed));
  }
}
