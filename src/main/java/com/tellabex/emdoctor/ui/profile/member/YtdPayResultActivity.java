/*
 * Shows the success or failure of a membership payment from the route extras isPaySuccess,
 * currentPrice, currencyUnit and orderNo. On failure, the repay button reopens the payment-method
 * dialog with the earlier amount. Payment results come back through payCallback, or as a
 * LabeledLevel event carrying this class name that is replayed into outcomeListener. Success and
 * failure each finish this screen and open a new result screen. Close, back and view-order post a
 * BlankEvent, which the member center answers by reloading.
 */
package com.tellabex.emdoctor.ui.profile.member;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.ui.launch.YtdTabbarActivity;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdPayResultViewModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import app.member.SimpleCallback;
import bolts.TaskCompletionSource;
import app.databinding.PayResultBindingBase;
import app.dispatch.BoolListDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.model.BaseEvent;
import app.model.LabeledLevel;
import app.model.BlankEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import ui.input.ThrottledClickListener;
import app.listener.ActionRouter;
import app.net.HttpClient;
import pay.gateway.PayLauncher;
import app.router.RouteRequest;
import app.shell.ActivityStack;
import bolts.Task;

import java.math.RoundingMode;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/profile/payResult")
public class YtdPayResultActivity extends YtdBaseActivity {
    public static final int UNSET_CODE;
    /**
     * 是否支付成功
     */
    @Autowired
    public boolean isPaySuccess;
    /**
     * 当前的价格
     */
    @Autowired
    public String currentPrice;
    /**
     * 货币单位
     */
    @Autowired
    public String currencyUnit;
    /**
     * 订单号
     */
    @Autowired
    public String orderNo;
    /**
     * 支付弹框
     */
    public PayMethodDialog paymentDialog;
    /**
     * 支付结果回调
     */
    public final PayLauncher.AlipayCallback outcomeListener = new PayLauncher.AlipayCallback() {
        // Finishes this screen before routing, so the new result screen replaces it instead of
        // stacking on top of it.
        @Override
        public final void onSuccess() {
            YtdPayResultActivity.this.finish();
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/payResult");
            request.putBoolean("isPaySuccess", true);
            request.navigate();
        }

        // A cancelled repeat payment leaves this failure screen as it is.
        @Override
        public final void onCancel() {

        }

        // Passes the current price, unit and order number on unchanged, so the new failure screen
        // can offer the same repeat payment.
        @Override
        public final void onFailed() {
            YtdPayResultActivity.this.finish();
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/payResult");
            request.putBoolean("isPaySuccess", false);
            request.putString("currentPrice", currentPrice);
            request.putString("currencyUnit", currencyUnit);
            request.putString("orderNo", orderNo);
            request.navigate();
        }
    };

    /**
     * 支付回调
     */
    public final PayLauncher.PaypalCallback payCallback = new PayLauncher.PaypalCallback() {
        @Override
        public final void onApproving() {
            YtdPayResultActivity.this.showLoading();
        }

        // Confirms the payment for the injected orderNo. BoolResultDispatcher2 runs only on
        // success, and BoolListDispatcher runs afterwards in every case.
        @Override
        public final void onSuccess() {
            ActionRouter callback = new ActionRouter(11, YtdPayResultActivity.this);
            TaskCompletionSource holder = new TaskCompletionSource();
            HashMap map = com.paypal.checkout.paymentbutton.a_2.i("orderNo", orderNo);
            HttpClient.getInstance().request(YtdPayResultActivity.this,
                    "portal/motorNoiseAnalyzer/service/goods/orderCompletePayment", map,
                    new SimpleCallback(holder));
            ((Task) holder.getTask()).onSuccess(new BoolResultDispatcher2(callback, 13), Task.UI_THREAD_EXECUTOR)
                    .continueWith(new BoolListDispatcher(callback, 12));
        }

        @Override
        public final void onFailed() {
            YtdPayResultActivity.this.finish();
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/payResult");
            request.putBoolean("isPaySuccess", false);
            request.putString("currentPrice", currentPrice);
            request.putString("currencyUnit", currencyUnit);
            request.putString("orderNo", orderNo);
            request.navigate();
        }

        @Override
        public final void onCancel() {

        }
    };

    static {
        UNSET_CODE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_pay_result;
    }

    @Override
    public final void onPostSetup() {
        PayResultBindingBase resultBinding = (PayResultBindingBase) binding;
        // Pads the top by the status bar height so the content starts below the status bar.
        resultBinding.statusBarView.setPadding(0, YTDUIStatusBarHelper.getStatusBarHeight(this), 0, 0);
        // 显示支付成功
        if (isPaySuccess) {
            // The success layout hides the repay button and the failure tip. successNotice is
            // shown only when the language is not Chinese.
            resultBinding.ivPayStatus.setImageResource(R.mipmap.ic_pay_success);
            resultBinding.paySuccessTip.setVisibility(View.VISIBLE);
            resultBinding.payFailedTip.setVisibility(View.GONE);
            resultBinding.btnRepay.setVisibility(View.GONE);
            resultBinding.btnViewOrder.setBackgroundResource(R.drawable.bg_radius_10_bluish_violet);
            resultBinding.successNotice.setVisibility(YTDLanguageManager.getInstance().isChinese() ? View.GONE : View.VISIBLE);
            // 显示支付失败
        } else {
            resultBinding.ivPayStatus.setImageResource(R.mipmap.ic_pay_failed);
            resultBinding.payFailedTip.setVisibility(View.VISIBLE);
            resultBinding.btnRepay.setVisibility(View.VISIBLE);
            resultBinding.paySuccessTip.setVisibility(View.GONE);
            resultBinding.btnViewOrder.setBackgroundResource(R.drawable.bg_radius_10_transparent_stroke_1_white66);
            ((YtdPayResultViewModel) viewModel).orderNo = orderNo;
            resultBinding.successNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return
                new ViewModelProvider(this).get(YtdPayResultViewModel.class);
    }

    @Override
    public final void initData() {
        ((PayResultBindingBase) binding).btnClose.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                // The refresh event is posted through a static EventBus call, so it still reaches
                // the member center after this screen has finished.
                YtdPayResultActivity.this.finish();
                postRefreshEvent();
            }
        });
        ((PayResultBindingBase) binding).btnViewOrder.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                postRefreshEvent();
                // 关闭除首页外的所有页面
                for (int i = 0; i < ActivityStack.getInstance().activities.size(); i++) {
                    if (!(ActivityStack.getInstance().activities.get(i) instanceof YtdTabbarActivity)) {
                        ActivityStack.getInstance().activities.remove(i).finish();
                        i--;
                    }
                }
                // The order list opens after the stack has been cut back to the tab screen.
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/profile/order");
                request.navigate();

            }
        });
        ((PayResultBindingBase) binding).btnRepay.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                // The dialog is created once, and PayMethodResultHandler is bound to this activity
                // to handle the chosen method.
                if (paymentDialog == null) {
                    paymentDialog = new PayMethodDialog(YtdPayResultActivity.this);
                    paymentDialog.listener = new PayMethodResultHandler(YtdPayResultActivity.this);
                }
                // The amount is refreshed only when both the unit and the price are non-empty.
                // Otherwise the dialog keeps any amount it had before.
                if (TextUtils.isEmpty(currencyUnit) == false && TextUtils.isEmpty(currentPrice) == false) {
                    String priceAmount = currencyUnit + YTDArithHelper.roundToString(currentPrice, 2, RoundingMode.HALF_UP);
                    paymentDialog.amount = priceAmount;
                    if (paymentDialog.binding != null)
                        paymentDialog.binding.tvAmount.setText(priceAmount);
                }
                // The show call is skipped when the dialog is already visible.
                if (!paymentDialog.isShowing()) {
                    paymentDialog.show();
                }
            }

        });
        EventBus.getDefault().register(this);
    }

    /**
     * Handles back like the close button and returns true.
     */
    @Override
    public final boolean interceptBackPress() {
        finish();
        postRefreshEvent();
        return true;
    }

    /**
     * 发送刷新事件
     */
    public static void postRefreshEvent() {
        // The member center reloads 200 ms after it receives this event.
        EventBus.getDefault().post(new BlankEvent());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog stops its window from outliving the activity. Setting it to null
        // means any later use creates a fresh dialog.
        if (paymentDialog != null) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent messageEvent) {
        YTDLog.i(getClass().getName(), "eventbus 接受消息");
        if (messageEvent instanceof LabeledLevel) {
            LabeledLevel stateEvent = (LabeledLevel) messageEvent;
            // The label filter keeps results meant for YtdMemberCenterActivity from being acted on
            // here.
            if ("YtdPayResultActivity".equals(stateEvent.label)) {
                // 0：成功，-1：失败，-2：取消
                if (stateEvent.level == 0) {
                    outcomeListener.onSuccess();
                } else if (stateEvent.level == -1) {
                    outcomeListener.onFailed();
                } else if (stateEvent.level == -2) {
                    outcomeListener.onCancel();
                }
            }
        }
    }
}
