/*
 * ARouter injector for YtdSearchVideoActivity: inject fetches the registered SerializationService
 * and uses it to parse the "savedVideoModels" intent extra, a serialized string, into the
 * activity's list field. Without a registered service it logs an error and leaves the field
 * untouched.
 */
package com.tellabex.emdoctor.ui.folder;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class YtdSearchVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call and cached in the field.
    SerializationService service = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    serializationService = service;
    YtdSearchVideoActivity substitute = (YtdSearchVideoActivity)target;
    if (service != null) {
      // The wrapper's getType supplies the full generic list type so the service can build
      // YtdSavedVideoModel elements.
      substitute.savedVideoModels = (List) service.parseObject(substitute.getIntent().getStringExtra("savedVideoModels"), new YtdSearchVideoActivity$$ARouter$$Autowired$a().getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'savedVideoModels' in class 'YtdSearchVideoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
