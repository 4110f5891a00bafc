/*
 * A TypeWrapper fixed to YtdBearingParameterModel, so ARouter can read that generic type from a
 * subclass; it holds no state.
 */
package com.tellabex.emdoctor.ui.bearing;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;

public final class YtdAddBearingActivity$$ARouter$$Autowired$a extends TypeWrapper<YtdBearingParameterModel> {
  YtdAddBearingActivity$$ARouter$$Autowired$a() {
  }
}
