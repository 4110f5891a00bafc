/*
 * Copies the "link" extra from the Intent that launched the PDF screen into its link field.
 */
package com.tellabex.emdoctor.ui.diagnose;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YtdPdfZoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    YtdPdfZoomActivity substitute = (YtdPdfZoomActivity)target;
    // When the Intent has no extras or no "link" key, the field keeps its current value, which
    // starts as an empty string.
    substitute.link = substitute.getIntent().getExtras() == null ? substitute.link : substitute.getIntent().getExtras().getString("link", substitute.link);
  }
}
