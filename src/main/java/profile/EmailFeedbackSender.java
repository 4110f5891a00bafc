/*
 * Runs once the email permission is granted and opens an email composer with the user's profile as
 * the message body. It builds one template SENDTO intent and asks the package manager for every
 * activity that handles a plain mailto: URI. It clones the template once per handler with an
 * explicit component, then shows a chooser. The first handler is the chooser's main target and the
 * rest are passed as initial intents. With no handler, it only shows a toast.
 */
package profile;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.ui.profile.YtdCustomerActivity;
import com.tellabex.tools.YTDToast;

import java.util.ArrayList;
import java.util.List;

import app.permission.EmailListener;

/**
 * 客服页：邮件反馈回调
 */
public final class EmailFeedbackSender implements EmailListener {

  public final YtdCustomerActivity activity;

  public EmailFeedbackSender(YtdCustomerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
    // Do nothing
  }

  @Override
  public void onGranted() {
    final YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
    // The body stays empty unless an account with user info is present. The four fields are joined
    // with single spaces, and a null field appears as the text "null".
    String content = "";
    if (accountModel != null && accountModel.getUserInfo() != null) {
      final YTDUserInfoModel userInfo = accountModel.getUserInfo();
      content = userInfo.getUserName() + " " + userInfo.getPhone() + " " + userInfo.getCompany() + " " + userInfo.getPosition();
    }
    final String[] receivers = {"support@mail.example"};
    final Intent intent = new Intent(Intent.ACTION_SENDTO);
    final Uri data = Uri.parse("mailto:");
    intent.setDataAndType(data, "*/*");
    intent.putExtra(Intent.EXTRA_EMAIL, receivers);
    if (!TextUtils.isEmpty(content)) {
      intent.putExtra(Intent.EXTRA_TEXT, content);
    }
    final String subject = null;
    if (!TextUtils.isEmpty(subject)) {
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }
    PackageManager pm = activity.getPackageManager();
    // The query uses a plain mailto: intent, without the template's type or extras.
    final Intent data2 = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
    List<ResolveInfo> infos = pm.queryIntentActivities(data2,
        PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
    List<Intent> intentList = new ArrayList<>();
    // One handler is skipped by its exact activity class name, so it never appears in the chooser.
    for (ResolveInfo info : infos) {
      ActivityInfo activityInfo = info.activityInfo;
      // 跳过 QQ 邮箱的记事本入口
      if ("com.tencent.qqmail.launcher.third.LaunchComposeNote".equals(activityInfo.name)) {
        continue;
      }
      // Each copy carries the template's data, type and extras. Setting both the package and the
      // component makes the copy target exactly this handler.
      Intent newIntent = new Intent(intent);
      newIntent.setPackage(activityInfo.packageName);
      ComponentName component = new ComponentName(activityInfo.packageName, activityInfo.name);
      newIntent.setComponent(component);
      intentList.add(newIntent);
    }
    if (intentList.size() == 0) {
      YTDToast.toast(activity.getString(R.string.personal_need_email_app));
    } else {
      // The first handler is removed from the list, so it is not offered a second time among the
      // initial intents.
      Intent c = intentList.remove(0);
      Intent chooser = Intent.createChooser(c, activity.getString(R.string.personal_send_email));
      chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
      activity.startActivity(chooser);
    }
  }
}
