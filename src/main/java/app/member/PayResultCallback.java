/*
 * Handles a payment order response. On success it copies payment parameters, the paypalOrderId
 * value and the order number from nested entity maps into the member center view model. It then
 * completes the task with the success flag.
 */
package app.member;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;
import com.tellabex.tools.YTDMapUtils;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 支付结果回调
 * 
 * 用于处理支付结果的回调
 */
public final class PayResultCallback extends m_2 {

  /**
   * 任务持有者
   */
  public final TaskCompletionSource callback;

  /**
   * 会员中心ViewModel
   */
  public final YtdMemberCenterViewModel viewModel;

  /**
   * 构造函数
   * @param viewModel 会员中心ViewModel
   * @param callback 任务持有者
   */
  public PayResultCallback(YtdMemberCenterViewModel viewModel, TaskCompletionSource callback) {
    super(2);
    this.viewModel = viewModel;
    this.callback = callback;
  }

  @Override
  public final void a(Map map, boolean success) {
    if (success) {
      Object obj = map.get("entity");
      Map objMap = (Map) obj;
      // Each level is read only when YTDMapUtils reports it non-empty; orderNo is still taken when
      // payResultInfo is absent or empty.
      if (YTDMapUtils.isNoEmpty(objMap)) {
        Object obj2 = objMap.get("payResultInfo");
        Map obj2Map = (Map) obj2;
        if (YTDMapUtils.isNoEmpty(obj2Map)) {
          YtdMemberCenterViewModel ytdMemberCenterViewModel = this.viewModel;
          Object obj3 = obj2Map.get("appResultInfo");
          ytdMemberCenterViewModel.payParams = (Map<String, Object>) obj3;
          Object obj4 = obj2Map.get("paypalOrderId");
          // String.valueOf stores the text null in payUrl when the key is missing, so this branch
          // never sets payUrl to a null reference.
          ytdMemberCenterViewModel.payUrl = String.valueOf(obj4);
        }
        Object obj5 = objMap.get("orderNo");
        this.viewModel.orderNo = String.valueOf(obj5);
      }
    }
    this.callback.setResult(success);
  }
}
