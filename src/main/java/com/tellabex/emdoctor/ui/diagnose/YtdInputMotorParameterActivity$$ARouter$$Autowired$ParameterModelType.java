/*
 * Carries the YtdMotorParameterModel type argument at runtime so its getType() can be passed to
 * the parameterModel parser.
 */
package com.tellabex.emdoctor.ui.diagnose;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

public final class YtdInputMotorParameterActivity$$ARouter$$Autowired$ParameterModelType extends TypeWrapper<YtdMotorParameterModel> {
}
