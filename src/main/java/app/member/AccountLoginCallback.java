/*
 * Handles the result of an account login request. On success it converts the response's entity map
 * into a user info model and stores it on the shared account model. It then marks the manager as
 * logged in with that data and completes the task with the success flag.
 */
package app.member;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.tools.YTDJsonUtils;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 账号登录回调
 * 
 * 用于处理账号登录的结果回调
 */
public final class AccountLoginCallback extends m_2 {

  /**
   * 任务持有者
   */
  public final TaskCompletionSource callback;

  /**
   * 构造函数
   * @param callback 任务持有者
   */
  public AccountLoginCallback(TaskCompletionSource callback) {
    // Passes 2 to the m_2 superclass constructor, as every callback in this package does.
    super(2);
    this.callback = callback;
  }

  @Override
  public final void a(Map map, boolean success) {
    if (success) {
      Object obj = map.get("entity");
      Map objMap = (Map) obj;
      // A missing entity skips the account update, but the task still completes with success true.
      if (objMap != null) {
        YTDAccountManager yTDAccountManager = YTDAccountManager.getInstance();
        YTDAccountModel yTDAccountModel = yTDAccountManager.getAccountModel();
        YTDUserInfoModel yTDUserInfoModel = (YTDUserInfoModel) YTDJsonUtils.objectToModel(objMap, YTDUserInfoModel.class);
        yTDAccountModel.setUserInfo(yTDUserInfoModel);
        YTDAccountManager.getInstance().setLoginWithAccountData(yTDAccountModel);
      }
    }
    // setResult on a bolts TaskCompletionSource throws if the task was already completed, so each
    // callback instance should be invoked once.
    callback.setResult(success);
  }
}
