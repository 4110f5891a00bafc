/*
 * ARouter injector for YtdExportReportActivity: inject fetches the SerializationService and copies
 * the "cursorTime" intent extra into the activity, keeping the field's current value when the
 * extra is absent.
 */
package com.tellabex.emdoctor.ui.diagnose;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YtdExportReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    YtdExportReportActivity substitute = (YtdExportReportActivity)target;
    substitute.cursorTime = substitute.getIntent().getDoubleExtra("cursorTime", substitute.cursorTime);
  }
}
