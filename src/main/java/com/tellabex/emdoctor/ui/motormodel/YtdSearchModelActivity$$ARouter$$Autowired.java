/*
 * Fills YtdSearchModelActivity.savedModels from the launching intent. The savedModels string extra
 * is parsed into a List<YtdMotorModel> by the SerializationService that ARouter finds. When no
 * such service is registered, the field is left unchanged and only an error is logged.
 */
package com.tellabex.emdoctor.ui.motormodel;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class YtdSearchModelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YtdSearchModelActivity substitute = (YtdSearchModelActivity)target;
    if (serializationService != null) {
      // The TypeWrapper subclass supplies the full generic type to the parser.
      substitute.savedModels = (List) serializationService.parseObject(substitute.getIntent().getStringExtra("savedModels"), new YtdSearchModelActivity$$ARouter$$Autowired$SavedModelsType().getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'savedModels' in class 'YtdSearchModelActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
