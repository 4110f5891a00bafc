/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (alipaysdk-android, not served here),
 * as pay.gateway.PayLauncher calls it. The real task hands the order string to the Alipay app or
 * web cashier; this build has no Alipay, so every payment ends unpaid with Alipay's own
 * "network connection error" status 6002 (no money moves, the order stays to be paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Returns resultStatus / result / memo like the real SDK; always unpaid here. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and isShowPayLoading are ignored, and the call returns at once; the real payV2
        // blocks until the payment ends.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "Alipay is not reachable from this build");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
