/*
 * getType() supplies YtdBearingLibModel as the target type when the injector parses
 * selectedBearingLib.
 */
package com.tellabex.emdoctor.ui.bearing;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.tellabex.emdoctor.model.parameter.YtdBearingLibModel;

public final class YtdSearchBearingActivity$$ARouter$$Autowired$a extends TypeWrapper<YtdBearingLibModel> {
}
