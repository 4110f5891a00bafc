/*
 * Carries YtdMotorParameterModel as TypeWrapper's type argument so the injector can parse the
 * parameterModel extra into that type.
 */
package com.tellabex.emdoctor.ui.home;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

public final class YtdAnalyzeActivity$$ARouter$$Autowired$ParameterModelType extends TypeWrapper<YtdMotorParameterModel> {
}
