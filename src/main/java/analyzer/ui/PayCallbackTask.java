/*
 * Reacts to the end of a network request for two owners: the home news refresh and the order
 * list's payment request. onResult gets only a success flag. Whatever it shows is read at that
 * moment from the owner's view model.
 */
package analyzer.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tellabex.emdoctor.ui.home.YtdNavigationFragment;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;

import app.net.ResultListener;
import pay.gateway.PayLauncher;
import ytd.profile.order.PayMethodSelectListener;

/**
 * One result listener for several owners: kind picks the case, and target and extra must be
 * instances of the classes that case casts them to. Kinds with no case do nothing.
 */
public final class PayCallbackTask implements ResultListener {

    /**
     * 0 is the home news refresh and 1 is the order payment.
     */
    public final int kind;
    public final Object target;
    /**
     * A RefreshLayout for kind 0, the chosen pay method string for kind 1.
     */
    public final Object extra;

    public PayCallbackTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onResult(boolean result) {
        switch (kind) {
            case 0: {
                // Home news pulled down again: the list shows the reloaded news whatever the
                // outcome, the refresh ends and load-more starts over.
                YtdNavigationFragment fragment = (YtdNavigationFragment) target;
                RefreshLayout refreshLayout = (RefreshLayout) extra;
                YtdNavigationViewModel viewModel = (YtdNavigationViewModel) fragment.viewModel;
                // The adapter's items are replaced by reference with the view model's list, then
                // the whole list is redrawn with no diffing.
                fragment.adapter.items = viewModel.newsItems;
                fragment.adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // The view model's noMoreData flag decides whether load-more stays available after
                // this refresh.
                refreshLayout.setNoMoreData(viewModel.noMoreData);
                return;
            }
            case 1: {
                // Order list: goods/payOrder has answered for the chosen order; the payment starts
                // with the method picked in the dialog. Anything but ALIPAY or WECHAT is PayPal.
                PayMethodSelectListener listener = (PayMethodSelectListener) target;
                String method = (String) extra;
                YtdProfileOrderActivity activity = listener.activity;
                // Loading is dismissed before the result is checked, so the spinner also closes on
                // failure.
                activity.dismissLoading();
                // A failed request stops here and no payment is started.
                if (!result) {
                    return;
                }
                YtdProfileOrderViewModel viewModel = (YtdProfileOrderViewModel) activity.viewModel;
                // method.equals throws a NullPointerException if extra is null, so kind 1 needs a
                // non-null method.
                if (method.equals("ALIPAY")) {
                    PayLauncher.payWithAlipay(activity, viewModel.queryParams, activity.paymentCallback);
                } else if (method.equals("WECHAT")) {
                    // Unlike the other two methods, this call takes no callback argument.
                    PayLauncher.payWithWechat(activity, viewModel.queryParams);
                } else {
                    // This path passes the application context and payUrl instead of queryParams,
                    // and completePaymentCallback instead of paymentCallback.
                    PayLauncher.payWithPaypal(activity.getApplication(), viewModel.payUrl, activity.completePaymentCallback);
                }
                return;
            }
            default:
                return;
        }
    }
}
