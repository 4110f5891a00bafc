/*
 * On success, copies appResultInfo and the paypalOrderId value from the response entity into the
 * pay result view model, then completes the task with the success flag.
 */
package app.member;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.viewmodel.profile.member.YtdPayResultViewModel;
import com.tellabex.tools.YTDMapUtils;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 支付结果信息回调
 * 
 * 用于处理支付结果信息的回调
 */
public final class PayResultInfoCallback extends m_2 {

  /**
   * 任务持有者
   */
  public final TaskCompletionSource callback;

  /**
   * 支付结果ViewModel
   */
  public final YtdPayResultViewModel viewModel;

  /**
   * 构造函数
   * @param viewModel 支付结果ViewModel
   * @param callback 任务持有者
   */
  public PayResultInfoCallback(YtdPayResultViewModel viewModel, TaskCompletionSource callback) {
    super(2);
    this.viewModel = viewModel;
    this.callback = callback;
  }

  @Override
  public final void a(Map map, boolean success) {
    if (success) {
      Object obj = map.get("entity");
      Map objMap = (Map) obj;
      if (YTDMapUtils.isNoEmpty(objMap)) {
        Object obj2= objMap.get("appResultInfo");
        this.viewModel.payParams = (Map<String, Object>) obj2;
        Object obj3 = objMap.get("paypalOrderId");
        // payStatus receives the paypalOrderId entry converted with String.valueOf, so a missing
        // key yields the text null.
        this.viewModel.payStatus = String.valueOf(obj3);
      }
    }
    this.callback.setResult(success);
  }
}
