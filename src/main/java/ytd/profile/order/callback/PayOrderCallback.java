/*
 * Handles the pay-order answer for an order in the list: on success the entity's payment fields
 * are copied into the view model, and the completion source then gets the success flag in every
 * case, so whoever waits on its task always resumes.
 */
package ytd.profile.order.callback;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;
import com.tellabex.tools.YTDMapUtils;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * goods/payOrder for an order of the list: what the payment is started with goes into the view
 * model (appResultInfo for Alipay / WeChat, paypalOrderId for PayPal), then the success flag is
 * passed on.
 */
public final class PayOrderCallback extends m_2 {

    public final YtdProfileOrderViewModel viewModel;
    public final TaskCompletionSource callback;

    public PayOrderCallback(YtdProfileOrderViewModel viewModel, TaskCompletionSource callback) {
        super(2);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void a(Map map, boolean success) {
        if (success) {
            Map entity = (Map) map.get("entity");
            // An empty or missing entity leaves the view model's earlier payment values in place.
            if (YTDMapUtils.isNoEmpty(entity)) {
                viewModel.queryParams = (Map<String, Object>) entity.get("appResultInfo");
                viewModel.payUrl = String.valueOf(entity.get("paypalOrderId"));
            }
        }
        callback.setResult(success);
    }
}
