/*
 * On success, reads the entity value as a string, parses it as a boolean and records it as the
 * account manager's activity flag, then completes the task with the success flag.
 */
package app.member;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.tools.YTDParseUtil;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 活动检查回调
 * 
 * 用于处理活动检查的结果回调
 */
public final class ActivityCheckCallback extends m_2 {

  /**
   * 任务持有者
   */
  public final TaskCompletionSource callback;

  /**
   * 构造函数
   * @param callback 任务持有者
   */
  public ActivityCheckCallback(TaskCompletionSource callback) {
    super(2);
    this.callback = callback;
  }

  @Override
  public final void a(Map map, boolean success) {
    if (success) {
      // String.valueOf turns a missing entity into the text null before parsing.
      String str = String.valueOf(map.get("entity"));
      boolean z = YTDParseUtil.parseBoolean(str);
      YTDAccountManager.getInstance().setHasActivity(z);
    }
    this.callback.setResult(success);
  }
}
