/*
 * Keeps the generic type List<YtdMotorModel> at runtime, so parsing yields typed elements.
 */
package com.tellabex.emdoctor.ui.motormodel;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;

import java.util.List;

public final class YtdSearchModelActivity$$ARouter$$Autowired$SavedModelsType extends TypeWrapper<List<YtdMotorModel>> {
}
