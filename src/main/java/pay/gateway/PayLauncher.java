/*
 * Three static entry points, one for each payment provider. Each hands the server's order data to
 * that provider's SDK, and none returns a result to its caller.
 */
package pay.gateway;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.config.Environment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import app.dispatch.PayResultHandler;
import bolts.Task;

/**
 * Starts a payment with what the server returned for the order: Alipay's order string
 * (appResultInfo.orderStr), WeChat's PayReq fields (appResultInfo) or PayPal's order id. Alipay's
 * result map is read by PayResultHandler's default case on the UI thread; WeChat answers through
 * WXPayEntryActivity; PayPal through the checkout callbacks.
 */
public final class PayLauncher {

    /**
     * Client id given to every PayPal checkout configuration, always paired with the LIVE
     * environment.
     */
    public static final String PAYPAL_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";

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

    /**
     * PayTask.payV2 blocks until Alipay finishes, so it runs on a background thread; the result
     * then moves to the UI thread along with the callback. A null params map sends a null order
     * string.
     */
    public static void payWithAlipay(final Activity activity, Map params, AlipayCallback callback) {
        final String orderInfo = params == null ? null : (String) params.get("orderStr");
        Task.callInBackground(() -> new PayTask(activity).payV2(orderInfo, true))
                .continueWith(new PayResultHandler(17, callback), Task.UI_THREAD_EXECUTOR);
    }

    public static void payWithWechat(Activity activity, Map params) {
        if (params == null) {
            return;
        }
        // String.valueOf turns a missing key into the text "null" instead of throwing, so every
        // PayReq field is always filled.
        String appId = String.valueOf(params.get("appId"));
        // The server's app id both creates the API and is registered before the request is sent.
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

    public static void payWithPaypal(Context context, final String paypalOrderId, final PaypalCallback callback) {
        // Configuration and callbacks are set before startCheckout, so the checkout for this order
        // runs with them.
        PayPalCheckout.setConfig(new CheckoutConfig((Application) context.getApplicationContext(), PAYPAL_CLIENT_ID, Environment.LIVE));
        // An approval is reported as onApproving followed at once by onSuccess. The second slot is
        // null, a cancel goes to onCancel, and any error goes to onFailed with its details
        // dropped.
        PayPalCheckout.registerCallbacks(approval -> {
            callback.onApproving();
            callback.onSuccess();
        }, null, callback::onCancel, errorInfo -> callback.onFailed());
        // The checkout is opened on the order id the server already created, not on an amount.
        PayPalCheckout.startCheckout(actions -> actions.set(paypalOrderId));
    }
}
