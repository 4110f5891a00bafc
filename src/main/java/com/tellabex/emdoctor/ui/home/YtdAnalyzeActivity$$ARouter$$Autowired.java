/*
 * Fills YtdAnalyzeActivity's parameterModel when inject is called on it. The injector asks ARouter
 * for a SerializationService and keeps it in its own field. If the service exists, it parses the
 * "parameterModel" string extra into YtdMotorParameterModel, taking the type from the wrapper
 * class. If there is no service, it logs an error and leaves the field as it was.
 */
package com.tellabex.emdoctor.ui.home;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YtdAnalyzeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    SerializationService service = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    serializationService = service;

    YtdAnalyzeActivity substitute = (YtdAnalyzeActivity)target;
    if (service != null) {
      // getStringExtra returns null when the intent has no such extra, and that null is what
      // parseObject then receives.
      substitute.parameterModel = service.parseObject(substitute.getIntent().getStringExtra("parameterModel"), new YtdAnalyzeActivity$$ARouter$$Autowired$ParameterModelType().getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'parameterModel' in class 'YtdAnalyzeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
