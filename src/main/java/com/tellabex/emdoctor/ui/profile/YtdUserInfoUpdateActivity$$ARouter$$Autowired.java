/*
 * Copies the two string extras, updateUserInfoType and infoValue, from the launching intent into a
 * YtdUserInfoUpdateActivity. Each field keeps its current value when the intent has no extras or
 * lacks that key.
 */
package com.tellabex.emdoctor.ui.profile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YtdUserInfoUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YtdUserInfoUpdateActivity substitute = (YtdUserInfoUpdateActivity)target;
    // The null check on getExtras() guards the second call, and getString's default leaves the
    // field unchanged when the key is missing.
    substitute.updateUserInfoType = substitute.getIntent().getExtras() == null ? substitute.updateUserInfoType : substitute.getIntent().getExtras().getString("updateUserInfoType", substitute.updateUserInfoType);
    substitute.infoValue = substitute.getIntent().getExtras() == null ? substitute.infoValue : substitute.getIntent().getExtras().getString("infoValue", substitute.infoValue);
  }
}
