/*
 * Fills the three autowired fields of the input motor parameter activity from its launch intent.
 * paramDest and isCaseModel read int and boolean extras and fall back to the field's current value
 * when the extra is absent. parameterModel is rebuilt from a string extra by the
 * SerializationService that ARouter finds, using the wrapper's type so the parsed object has the
 * right class.
 */
package com.tellabex.emdoctor.ui.diagnose;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

public class YtdInputMotorParameterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    YtdInputMotorParameterActivity substitute = (YtdInputMotorParameterActivity)target;
    substitute.paramDest = substitute.getIntent().getIntExtra("paramDest", substitute.paramDest);
    if(serializationService != null) {
      substitute.parameterModel = (YtdMotorParameterModel) serializationService.parseObject(substitute.getIntent().getStringExtra("parameterModel"), new YtdInputMotorParameterActivity$$ARouter$$Autowired$ParameterModelType().getType());
    } else {
        // Without a service, parameterModel is left as it was and only an error is logged.
        Log.e("ARouter::", "You want automatic inject the field 'parameterModel' in class 'YtdInputMotorParameterActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.isCaseModel = substitute.getIntent().getBooleanExtra("isCaseModel", substitute.isCaseModel);
  }
}
