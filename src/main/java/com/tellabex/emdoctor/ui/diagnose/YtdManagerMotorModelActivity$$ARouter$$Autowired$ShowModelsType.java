/*
 * Carries List<YtdMotorModel> as a runtime type, keeping the element type for parsing showModels.
 */
package com.tellabex.emdoctor.ui.diagnose;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;

import java.util.List;

public final class YtdManagerMotorModelActivity$$ARouter$$Autowired$ShowModelsType extends TypeWrapper<List<YtdMotorModel>> {
}
