/*
 * When ARouter injects YtdPayResultActivity, this class copies the route extras into its four
 * @Autowired fields. A missing key leaves the field's current value unchanged.
 */
package com.tellabex.emdoctor.ui.profile.member;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YtdPayResultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        YtdPayResultActivity substitute = (YtdPayResultActivity)target;
        // getBooleanExtra copes with missing extras by itself. The three string fields also check
        // getExtras() for null and keep their values when it is.
        substitute.isPaySuccess = substitute.getIntent().getBooleanExtra("isPaySuccess", substitute.isPaySuccess);
        substitute.currentPrice = null == substitute.getIntent().getExtras() ? substitute.currentPrice : substitute.getIntent().getExtras().getString("currentPrice", substitute.currentPrice);
        substitute.currencyUnit = null == substitute.getIntent().getExtras() ? substitute.currencyUnit : substitute.getIntent().getExtras().getString("currencyUnit", substitute.currencyUnit);
        substitute.orderNo = null == substitute.getIntent().getExtras() ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    }
}
