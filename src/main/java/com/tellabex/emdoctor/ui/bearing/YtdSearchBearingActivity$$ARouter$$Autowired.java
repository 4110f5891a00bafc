/*
 * Fills YtdSearchBearingActivity's autowired fields from its launch intent. The two boolean flags
 * keep their current values when their extra is absent. selectedBearingLib arrives as a JSON
 * string parsed through ARouter's SerializationService; without that service the field is left as
 * it was and an error is logged.
 */
package com.tellabex.emdoctor.ui.bearing;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.model.parameter.YtdBearingLibModel;

public class YtdSearchBearingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on each inject call; the null check below covers the case where
        // no implementation is found.
        this.serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
        YtdSearchBearingActivity substitute = (YtdSearchBearingActivity)target;
        substitute.isSelectBearing = substitute.getIntent().getBooleanExtra("isSelectBearing", substitute.isSelectBearing);
        substitute.isFront = substitute.getIntent().getBooleanExtra("isFront", substitute.isFront);
        if (null != this.serializationService) {
            substitute.selectedBearingLib = (YtdBearingLibModel)this.serializationService.parseObject(substitute.getIntent().getStringExtra("selectedBearingLib"), (new YtdSearchBearingActivity$$ARouter$$Autowired$a()).getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'selectedBearingLib' in class 'YtdSearchBearingActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }

    }
}
