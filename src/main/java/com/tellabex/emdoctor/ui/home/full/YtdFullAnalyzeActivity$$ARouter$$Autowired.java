/*
 * Copies the integer extras "currentTab", "analyzeStatus" and "recordStatus" from the activity's
 * launching Intent into its fields of the same names. When an extra is absent, the field keeps its
 * current value.
 */
package com.tellabex.emdoctor.ui.home.full;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YtdFullAnalyzeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    YtdFullAnalyzeActivity substitute = (YtdFullAnalyzeActivity)target;
    substitute.currentTab = substitute.getIntent().getIntExtra("currentTab", substitute.currentTab);
    substitute.analyzeStatus = substitute.getIntent().getIntExtra("analyzeStatus", substitute.analyzeStatus);
    substitute.recordStatus = substitute.getIntent().getIntExtra("recordStatus", substitute.recordStatus);
  }
}
