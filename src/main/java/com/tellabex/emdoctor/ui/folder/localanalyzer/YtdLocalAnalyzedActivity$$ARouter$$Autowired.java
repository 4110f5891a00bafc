/*
 * Fills YtdLocalAnalyzedActivity's two @Autowired fields from the launching Intent: videoPath from
 * the "videoPath" string extra and caseFile from the "isCaseFile" boolean extra, each keeping its
 * current value when the extra is absent.
 */
package com.tellabex.emdoctor.ui.folder.localanalyzer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ConstantConditions")
public class YtdLocalAnalyzedActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        YtdLocalAnalyzedActivity substitute = (YtdLocalAnalyzedActivity) target;
        // getExtras() is checked for null before getString is called on it; getBooleanExtra needs
        // no such check because it returns the given default when the extra or bundle is missing.
        substitute.videoPath = substitute.getIntent().getExtras() == null
            ? substitute.videoPath
            : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
        substitute.caseFile = substitute.getIntent().getBooleanExtra("isCaseFile", substitute.caseFile);
    }
}
