package pay.gateway;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Starts a payment with the parameters the server returned for the order. The Alipay and PayPal
 * SDKs are not part of this build: their stand-ins answer that the user cancelled (Alipay's
 * resultStatus 6001), so the order stays unpaid. WeChat's request goes to the WeChat OpenSDK.
 */
public final class PayLauncher {

    public interface AlipayCallback {
        void onSuccess();

        void onCancel();

        void onFailed();
    }

    public interface PaypalCallback {
        void onApproving();

        void onSuccess();

        void onCancel();

        void onFailed();
    }

    private PayLauncher() {
    }

    public static void payWithAlipay(Activity activity, Map params, AlipayCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public static void payWithWechat(Activity activity, Map params) {
        if (params == null) {
            return;
        }
        String appId = String.valueOf(params.get("appId"));
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = String.valueOf(params.get("partnerId"));
        req.prepayId = String.valueOf(params.get("prepayId"));
        req.nonceStr = String.valueOf(params.get("nonceStr"));
        req.timeStamp = String.valueOf(params.get("timeStamp"));
        req.packageValue = String.valueOf(params.get("packageValue"));
        req.sign = String.valueOf(params.get("sign"));
        api.sendReq(req);
    }

    public static void payWithPaypal(Context context, String payUrl, PaypalCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
