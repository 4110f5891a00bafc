/*
 * An order list screen with tabs. The tab at position 1 filters to "TO_BE_PAID" orders, and every
 * other tab clears the filter. The first page is loaded on start, on a tab change, on
 * pull-to-refresh, on a BlankEvent and after an Alipay success; load-more goes through a
 * CallbackDispatcher. Alipay results arrive over EventBus as LabeledLevel events and are mapped
 * onto paymentCallback. The PayPal path reports a completed payment to the server. Both failure
 * paths open the pay-result route with the selected order's amount, currency and number. EventBus
 * is registered in initData and unregistered in onDestroy.
 */
package com.tellabex.emdoctor.ui.profile.order;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.h_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.ui.profile.member.PayMethodDialog;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDStringUtils;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import app.member.NoopCallback;
import callback.OrderCompletionCallback;
import bolts.TaskCompletionSource;
import app.databinding.OrderListBindingBase;
import app.ui.dialog.GreyConfirmDialog;
import app.dispatch.BoolListDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.listener.CallbackDispatcher;
import app.listener.MultiEventListener;
import app.model.BaseEvent;
import app.model.BlankEvent;
import app.model.LabeledLevel;
import app.net.HttpClient;
import ytd.profile.order.OrderActionListener;
import ytd.profile.order.OrderListAdapter;
import pay.gateway.PayLauncher;
import app.router.RouteRequest;
import bolts.Task;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/profile/order")
public class YtdProfileOrderActivity extends YtdBaseActivity<OrderListBindingBase, YtdProfileOrderViewModel> {
    public static int INIT_MARKER;


    /**
     * Created with the activity; its listener is attached in initData after the adapter is set on
     * the list.
     */
    public final OrderListAdapter adapter = new OrderListAdapter();

    public static final int payRequestCode = 0;
    /**
     * Kept as fields so onDestroy can dismiss whichever dialogs are still open.
     */
    public PayMethodDialog payMethodDialog;
    public GreyConfirmDialog progressDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_order;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final YtdProfileOrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdProfileOrderViewModel.class);
    }

    @Override
    public final void initData() {
        viewModel.loadingState.liveData.observe(this, this::updateLoading);
        viewModel.refreshCommand.liveData.observe(this, finish -> {
        });

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The handler holds this activity, which is how row buttons reach the screen.
        adapter.listener = new OrderActionHandler(this);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only position 1 sets a filter; for example, tabs 0 and 2 both send a null
                // status, which requests the unfiltered list.
                if (tab.getPosition() == 1) {
                    viewModel.orderStatus = "TO_BE_PAID";

                } else {
                    viewModel.orderStatus = null;

                }
                // The no-more-data flag from the previous list end is reset so load-more works
                // again for the new filter. The empty view is hidden until results arrive.
                binding.refreshLayout.resetNoMoreData();
                binding.emptyView.setVisibility(View.GONE);
                // A tab change uses code 19, as do the BlankEvent and payment-success reloads;
                // pull-to-refresh and the first load use 18.
                viewModel.fetchFirstPage(YtdProfileOrderActivity.this, new MultiEventListener(19, YtdProfileOrderActivity.this));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.fetchFirstPage(this, new MultiEventListener(18, this)));
        binding.refreshLayout.setOnLoadMoreListener(new CallbackDispatcher(9, this));


        binding.refreshLayout.resetNoMoreData();
        binding.emptyView.setVisibility(View.GONE);
        viewModel.fetchFirstPage(this, new MultiEventListener(18, this));
        // Registered after the first fetch is started; onDestroy unregisters it.
        EventBus.getDefault().register(this);



    }

    @Override
    public final void onPostSetup() {
        // The height is the status bar height plus dp_94. For example, a 63 px status bar and
        // dp_94 resolving to 282.0 px give 345. The float is truncated by the int cast.
        binding.titleBar.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(YtdProfileOrderActivity.this) + (int) (getResources().getDimension(R.dimen.dp_94));
    }


    @Override
    public final void onDestroy() {
        // The adapter is detached first so the list releases it before teardown.
        binding.recyclerView.setAdapter(null);
        super.onDestroy();
        // Open dialogs are dismissed and cleared so none outlives the destroyed activity's window.
        if (payMethodDialog != null) {
            payMethodDialog.dismiss();
            payMethodDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // The isRegistered check avoids unregistering when initData never registered this screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * MAIN mode delivers events on the main thread, so fetches and navigation start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        YTDLog.i(getClass().getName(), "eventbus 接受消息");
        if (event instanceof BlankEvent) {
            viewModel.fetchFirstPage(YtdProfileOrderActivity.this, new MultiEventListener(19, YtdProfileOrderActivity.this));
        } else if (event instanceof LabeledLevel) {
            LabeledLevel bean = (LabeledLevel) event;
            // The label filter ignores payment results meant for other screens. Levels other than
            // 0, -1 and -2 do nothing.
            if ("YtdProfileOrderActivity".equals(bean.label)) {
                // 0 成功，-1 失败，-2 取消
                int level = bean.level;
                if (level == 0) {


                    paymentCallback.onSuccess();
                } else if (level == -1) {



                    paymentCallback.onFailed();

                } else if (level == -2) {

                    paymentCallback.onCancel();

                }

            }
        }


    }

    /**
     * The back icon's command (loadingState) closes the screen.
     */
    public final void updateLoading(Boolean clicked) {
        // The argument is ignored: any emission, true or false, closes the screen.
        finish();
    }

    /**
     * The adapter's listener: the row buttons reach this screen through it.
     */
    public static final class OrderActionHandler implements OrderActionListener {
        public final YtdProfileOrderActivity activity;

        public OrderActionHandler(YtdProfileOrderActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Exactly one of the empty view and the list is visible, depending on whether orderList is
     * empty.
     */
    public final void updateEmptyView() {
        final boolean isEmpty = YTDListUtils.isEmpty(viewModel.orderList);
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Driven by onMessageEvent from LabeledLevel results, not called by the list itself.
     */
    public final PayLauncher.AlipayCallback paymentCallback = new PayLauncher.AlipayCallback() {

        @Override
        public void onSuccess() {

            // On success the list is reloaded first, then the result screen opens with only
            // isPaySuccess set to true.
            viewModel.fetchFirstPage(YtdProfileOrderActivity.this, new MultiEventListener(19, YtdProfileOrderActivity.this));

            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/payResult");
            request.putBoolean("isPaySuccess", true);
            request.navigate();
        }

        @Override
        public void onFailed() {
            // 使用 RouteRequest 跳转到支付结果Activity
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/payResult");
            request.putBoolean("isPaySuccess", false);
            // The failure screen needs selectedOrder, so it must be set before payment starts; a
            // null order would throw here.
            request.putString("currentPrice", viewModel.selectedOrder.getPayAmount());
            request.putString("currencyUnit", YTDStringUtils.getCurrencyUnit(viewModel.selectedOrder.getCurrency()));
            request.putString("orderNo", viewModel.selectedOrder.getOrderNo());
            request.navigate();
        }

        // On cancel the screen stays as it is, with no reload and no navigation.
        @Override
        public void onCancel() {
        }
    };

    /**
     * The PayPal flow: onApproving shows loading while approval runs, and onSuccess reports the
     * payment to the server.
     */
    public final PayLauncher.PaypalCallback completePaymentCallback = new PayLauncher.PaypalCallback() {

        @Override
        public void onApproving() {
            showLoading();
        }

        @Override
        public void onSuccess() {
            YtdProfileOrderActivity activity = YtdProfileOrderActivity.this;
            YtdProfileOrderViewModel orderViewModel = activity.viewModel;
            // The completion call is tied to the same selectedOrder the failure path uses.
            String orderNo = orderViewModel.selectedOrder.getOrderNo();
            h_2 callback = new h_2(15, activity);
            TaskCompletionSource holder = new TaskCompletionSource();
            HashMap map = new HashMap<>();
            map.put("orderNo", orderNo);
            // Only orderNo is sent; the NoopCallback is given the holder whose task the chain
            // below waits on.
            HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/goods/orderCompletePayment", map,
                    new NoopCallback(holder));
            // 后台处理完成支付的结果，再在主线程回调给 callback
            ((Task) holder.getTask()).continueWith(new OrderCompletionCallback(orderViewModel, activity), Task.BACKGROUND_EXECUTOR)
                    .onSuccess(new BoolResultDispatcher2(callback, 15), Task.UI_THREAD_EXECUTOR)
                    .continueWith(new BoolListDispatcher(callback, 14));
        }

        // Same navigation as the Alipay failure, so both payment types reach one result screen
        // with identical extras.
        @Override
        public void onFailed() {
            // 使用 RouteRequest 跳转到支付结果Activity
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/payResult");
            request.putBoolean("isPaySuccess", false);
            request.putString("currentPrice", viewModel.selectedOrder.getPayAmount());
            request.putString("currencyUnit", YTDStringUtils.getCurrencyUnit(viewModel.selectedOrder.getCurrency()));
            request.putString("orderNo", viewModel.selectedOrder.getOrderNo());
            request.navigate();

        }

        // PayPal cancel also leaves the screen unchanged.
        @Override
        public void onCancel() {
        }

    };




}
