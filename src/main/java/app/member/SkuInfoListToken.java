/*
 * Gson TypeToken subclass that captures the generic type List of YtdSkuInfoModel, so it can be
 * used for conversion at runtime.
 */
package app.member;

import com.google.gson.reflect.TypeToken;
import com.tellabex.emdoctor.model.YtdSkuInfoModel;

import java.util.List;

/**
 * SKU信息列表类型令牌
 * 
 * 用于JSON序列化/反序列化SKU信息列表
 */
class SkuInfoListToken extends TypeToken<List<YtdSkuInfoModel>> {
  public SkuInfoListToken() {}
}
