/*
 * Fills showModels of the motor model manager activity from the showModels string extra. The extra
 * is parsed by the SerializationService that ARouter finds, with the wrapper's List type so the
 * element type is kept.
 */
package com.tellabex.emdoctor.ui.diagnose;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;

import java.util.List;

public class YtdManagerMotorModelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    YtdManagerMotorModelActivity substitute = (YtdManagerMotorModelActivity)target;
    if(serializationService != null) {
      substitute.showModels = (List<YtdMotorModel>) serializationService.parseObject(substitute.getIntent().getStringExtra("showModels"), new YtdManagerMotorModelActivity$$ARouter$$Autowired$ShowModelsType().getType());
    } else {
        // Without a service, showModels keeps its field value, which is null unless it was set
        // before this call.
        Log.e("ARouter::", "You want automatic inject the field 'showModels' in class 'YtdManagerMotorModelActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
