/*
 * Checks whether a package is installed and opens an app's details page in a chosen market app;
 * the two static calls share no state.
 */
package app.shell;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tellabex.tools.log.YTDLog;

public final class MarketHelper {
   public static boolean isPackageInstalled(Activity activity, String packageName) {
      // An empty name returns false at once. Otherwise the package counts as installed when
      // getPackageInfo succeeds, and NameNotFoundException means it is not installed.
      if (!"".equals(packageName) && packageName.length() > 0) {
         PackageInfo info;
         try {
            info = activity.getPackageManager().getPackageInfo(packageName, 0);
         } catch (PackageManager.NameNotFoundException e) {
            info = null;
         }

         return info != null;
      } else {
         return false;
      }
   }

   public static boolean openInMarket(Activity activity, String appPackage, String marketPackage) {
      try {
         StringBuilder builder = new StringBuilder();
         builder.append("market://details?id=");
         builder.append(appPackage);
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(builder.toString()));
         // setPackage limits the view intent to marketPackage, so when that market is not
         // installed, startActivity throws ActivityNotFoundException and the method returns false.
         intent.setPackage(marketPackage);
         // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK.
         intent.addFlags(268435456);
         activity.startActivity(intent);
         return true;
      } catch (ActivityNotFoundException e) {
         YTDLog.e("MarketUtils", "要跳转的应用市场不存在!");
         return false;
      } catch (Exception e) {
         StringBuilder message = new StringBuilder();
         message.append("其他错误：");
         message.append(e.getMessage());
         YTDLog.e("MarketUtils", message.toString());
         return false;
      }
   }
}
