/*
 * On success, converts the entity's skuInfoList into a list of SKU models using the type captured
 * by SkuInfoListToken. It then replaces the contents of the caller-supplied list with the result.
 * Finally it completes the task with the success flag.
 */
package app.member;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.model.YtdSkuInfoModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDMapUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * SKU列表回调
 * 
 * 用于处理SKU列表请求的结果回调
 */
public final class SkuListCallback extends m_2 {

  /**
   * 任务持有者
   */
  public final TaskCompletionSource callback;

  /**
   * SKU模型列表
   */
  public final List<YtdSkuInfoModel> skuList;

  /**
   * 构造函数
   * @param skuList SKU模型列表
   * @param callback 任务持有者
   */
  public SkuListCallback(ArrayList<YtdSkuInfoModel> skuList, TaskCompletionSource callback) {
    super(2);
    this.skuList = skuList;
    this.callback = callback;
  }

  @Override
  public final void a(Map map, boolean success) {
    if (success) {
      Object obj = map.get("entity");
      Map newMap = (Map) obj;
      if (YTDMapUtils.isNoEmpty(newMap)) {
        Type type = new SkuInfoListToken().getType();
        Object obj2 = YTDJsonUtils.objectToType(newMap.get("skuInfoList"), type);
        List<YtdSkuInfoModel> newList = (List) obj2;
        List<YtdSkuInfoModel> list = this.skuList;
        // The caller's list is cleared and refilled in place rather than reassigned, so anyone
        // holding it sees the new items; if the held list or the converted list is null, the old
        // contents stay.
        if (list != null && newList != null) {
          list.clear();
          list.addAll(newList);
        }
      }
    }
    this.callback.setResult(success);
  }
}
