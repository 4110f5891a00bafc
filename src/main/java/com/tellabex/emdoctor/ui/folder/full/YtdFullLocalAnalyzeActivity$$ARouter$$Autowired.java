/*
 * Copies the launch Intent extras currentTab, analyzeStatus and videoName into the matching fields
 * of the activity passed to inject. When an extra is absent, each field keeps its current value as
 * the fallback.
 */
package com.tellabex.emdoctor.ui.folder.full;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YtdFullLocalAnalyzeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    YtdFullLocalAnalyzeActivity substitute = (YtdFullLocalAnalyzeActivity)target;
    substitute.currentTab = substitute.getIntent().getIntExtra("currentTab", substitute.currentTab);
    substitute.analyzeStatus = substitute.getIntent().getIntExtra("analyzeStatus", substitute.analyzeStatus);
    // getExtras() is null when the Intent carries no extras, so videoName is then left unchanged.
    substitute.videoName = substitute.getIntent().getExtras() == null ? substitute.videoName : substitute.getIntent().getExtras().getString("videoName", substitute.videoName);
  }
}
