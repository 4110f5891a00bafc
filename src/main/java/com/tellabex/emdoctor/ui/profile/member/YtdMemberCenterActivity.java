/*
 * Shows the membership purchase page, where two package fragments sit in a pager that cannot be
 * swiped, and drives the order and payment steps from it. On every resume it reloads the member
 * settings (only for a logged-in account) and an activity flag, then passes both results to
 * MemberBenefitsLoader and the page callback. payImmediate opens the payment-method dialog with
 * the selected package price, and confirming it posts an order built from the view model's
 * selectedSku. Payment outcomes arrive through payCallback, or as a LabeledLevel event carrying
 * this class name that is replayed into payListener. Both routes lead to the pay result screen,
 * and a cancel posts a BlankEvent that triggers a reload 200 ms later.
 */
package com.tellabex.emdoctor.ui.profile.member;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.h_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.YtdSkuInfoModel;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDStringUtils;
import com.tellabex.tools.log.YTDLog;

import app.member.ActivityCheckCallback;
import app.member.NoopCallback;
import app.member.MemberBenefitsLoader;
import app.member.AccountLoginCallback;
import app.member.PayResultCallback;
import bolts.TaskCompletionSource;
import app.databinding.MemberCenterBinding;
import app.ui.dialog.GreyConfirmDialog;
import app.dispatch.BoolListDispatcher;
import app.dispatch.BoolResultDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.PayResultHandler;
import app.model.BaseEvent;
import app.model.LabeledLevel;
import app.model.BlankEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import ui.input.FragmentListAdapter;
import app.listener.CallbackDispatcher;
import app.listener.MultiEventListener;
import ui.login.callbacks.AgreementNavigator;
import ui.login.callbacks.NavigationObserver;
import app.net.HttpClient;
import app.ui.observers.ViewStateObserver;
import pay.gateway.PayLauncher;
import app.router.RouteRequest;
import app.action.ActivityTask;
import bolts.Task;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/profile/memberCenter")
public class YtdMemberCenterActivity extends YtdBaseActivity {
    public static int initMarker;

    public static final int UNSET_CODE;

    /**
     * 体验套餐
     */
    public final YtdFragmentExperiencePackage experiencePackageTab = new YtdFragmentExperiencePackage();
    /**
     * 会员套餐
     */
    public final YtdFragmentMembershipPackage membershipPackageTab = new YtdFragmentMembershipPackage();
    public GreyConfirmDialog payHelper;
    /**
     * 支付弹框
     */
    public PayMethodDialog paymentDialog;
    /**
     * 支付结果回调
     */
    public final PayLauncher.AlipayCallback payListener = new PayLauncher.AlipayCallback() {
        // Success opens the result screen with only isPaySuccess set, so the price, currency and
        // order fields there keep their defaults.
        @Override
        public final void onSuccess() {
            // RouteRequest is a single shared instance, so the route, every extra and navigate()
            // are set in one run with no other navigation in between.
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/payResult");
            request.putBoolean("isPaySuccess", true);
            request.navigate();
        }

        @Override
        public final void onCancel() {
            // This activity receives its own BlankEvent in onMessageEvent and reloads the member
            // info 200 ms later, so a cancelled payment still refreshes the page.
            EventBus.getDefault().post(new BlankEvent());
        }

        // Failure passes the price, currency unit and order number on, so the result screen can
        // show the amount and offer a repeat payment.
        @Override
        public final void onFailed() {
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/payResult");
            request.putBoolean("isPaySuccess", false);
            // Requires selectedSku to be set by the time a failure is reported. orderNo is the one
            // the order request stored in the view model.
            YtdMemberCenterViewModel model = (YtdMemberCenterViewModel) viewModel;
            request.putString("currentPrice", model.selectedSku.getCurrentPrice());
            request.putString("currencyUnit", YTDStringUtils.getCurrencyUnit(model.selectedSku.getCurrency()));
            request.putString("orderNo", model.orderNo);
            request.navigate();
        }
    };

    /**
     * 支付回调
     */
    public final PayLauncher.PaypalCallback payCallback = new PayLauncher.PaypalCallback() {
        // Shows the loading dialog while the payment is being approved, before onSuccess or
        // onFailed runs.
        @Override
        public final void onApproving() {
            YtdMemberCenterActivity.this.showLoading();
        }

        // Confirms the payment with the server using the view model's orderNo. In the Bolts chain,
        // PayResultHandler runs on the UI thread only when the request task succeeds, and
        // BoolResultDispatcher2 runs afterwards in every case, failure included. It has no
        // executor of its own, so it runs on the thread that finished the step before it.
        @Override
        public final void onSuccess() {
            YtdMemberCenterViewModel model = (YtdMemberCenterViewModel) viewModel;
            String orderNo = model.orderNo;
            CallbackDispatcher callback = new CallbackDispatcher(21, YtdMemberCenterActivity.this);
            TaskCompletionSource holder = new TaskCompletionSource();
            HashMap map = com.paypal.checkout.paymentbutton.a_2.i("orderNo", orderNo);
            HttpClient.getInstance().request(YtdMemberCenterActivity.this,
                    "portal/motorNoiseAnalyzer/service/goods/orderCompletePayment", map,
                    new NoopCallback(holder));
            ((Task) holder.getTask()).onSuccess(new PayResultHandler(12, callback), Task.UI_THREAD_EXECUTOR)
                    .continueWith(new BoolResultDispatcher2(callback, 12));
        }

        // Same route and extras as payListener.onFailed, so either payment path produces the same
        // failure screen.
        @Override
        public final void onFailed() {
            RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
            request.setRoute("/user/profile/payResult");
            request.putBoolean("isPaySuccess", false);
            YtdMemberCenterViewModel model = (YtdMemberCenterViewModel) viewModel;
            request.putString("currentPrice", model.selectedSku.getCurrentPrice());
            request.putString("currencyUnit", YTDStringUtils.getCurrencyUnit(model.selectedSku.getCurrency()));
            request.putString("orderNo", model.orderNo);
            request.navigate();
        }

        // Same as payListener.onCancel: the page reloads after the BlankEvent delay.
        @Override
        public final void onCancel() {
            EventBus.getDefault().post(new BlankEvent());
        }
    };

    static {
        UNSET_CODE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_member_center;
    }

    /**
     * Sets the title and shows the renew option only in Chinese. It then colours the agreement
     * phrase inside the service text.
     */
    @Override
    public final void onPostSetup() {
        setTitleText(getString(R.string.center_title));
        ((YtdMemberCenterViewModel) viewModel).showRenewFlag.set(YTDLanguageManager.getInstance().isChinese());
        String source = getString(R.string.order_view_user_service);
        SpannableStringBuilder style = new SpannableStringBuilder(source);
        ForegroundColorSpan span = new ForegroundColorSpan(getColor(R.color.white99));
        // The phrase must match the localized text, because indexOf looks for it there. For
        // example, if the English phrase starts at index 5, its 24 characters give a span from 5
        // to 29. The Chinese phrase is 8 characters long.
        String agreement = YTDLanguageManager.getInstance().isChinese()
                ? "《会员服务协议》"
                : "Member Service Agreement";
        int start = source.indexOf(agreement);
        // SPAN_EXCLUSIVE_INCLUSIVE colours text inserted at the end of the phrase but not text
        // inserted before its start.
        style.setSpan(span, start, start + agreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((MemberCenterBinding) binding).tvUserService.setText(style);
    }

    @Override
    public final void initView() {
    }

    /**
     * ViewModelProvider(this) ties the model to this activity, so every cast of viewModel to
     * YtdMemberCenterViewModel in this class depends on this factory.
     */
    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(
                YtdMemberCenterViewModel.class);
    }

    /**
     * Builds the pager for the two tabs, attaches the observers for the view model commands, gives
     * each tab a listener bound to this activity, and registers with EventBus last.
     */
    @Override
    public final void initData() {
        ArrayList fragments = new ArrayList<>();
        fragments.add(experiencePackageTab);
        fragments.add(membershipPackageTab);
        // 创建一个适配器
        FragmentListAdapter myFragmentAdapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        ((MemberCenterBinding) binding).viewPager.setAdapter(myFragmentAdapter);
        ((MemberCenterBinding) binding).viewPager.setUserInputEnabled(false);
        ((MemberCenterBinding) binding).viewPager.setOffscreenPageLimit(fragments.size() - 1);

        ((YtdMemberCenterViewModel) viewModel).payCommand.liveData
                .observe(this, new com.paypal.android.platform.authsdk.otplogin.ui.error.b_2(26, this));
        ((YtdMemberCenterViewModel) viewModel).renewCommand.liveData.observe(this, new ViewStateObserver(24, this));
        experiencePackageTab.listener = new CallbackDispatcher(20, this);
        membershipPackageTab.listener = new MultiEventListener(17, this);
        ((YtdMemberCenterViewModel) viewModel).upgradeCommand.liveData
                .observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.ChangeDispatcher(21, this));
        ((YtdMemberCenterViewModel) viewModel).agreementCommand.liveData.observe(this, new AgreementNavigator(4));
        ((YtdMemberCenterViewModel) viewModel).detailCommand.liveData.observe(this, new NavigationObserver(4));
        // Registration happens here and not in onResume. onDestroy checks isRegistered before
        // unregistering, so a destroy that happens before this line is still handled.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        // The isRegistered guard pairs the unregister with the registration in initData, so events
        // stop reaching a destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Delivered on the main thread. Event types other than BlankEvent and LabeledLevel, and
     * LabeledLevel levels other than 0, -1 and -2, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent messageEvent) {
        YTDLog.i(getClass().getName(), "eventbus 接受消息");
        if (messageEvent instanceof BlankEvent) {
            // The reload is deferred by 200 ms and run on Task.UI_THREAD_EXECUTOR.
            Task.delay(200L).continueWith(new ActivityTask(2, this), Task.UI_THREAD_EXECUTOR);
        } else if (messageEvent instanceof LabeledLevel) {
            LabeledLevel stateEvent = (LabeledLevel) messageEvent;
            // YtdPayResultActivity also subscribes to LabeledLevel and filters by its own name.
            // Without this label check, both screens would act on the same result.
            if ("YtdMemberCenterActivity".equals(stateEvent.label)) {
                // 0：成功，-1：失败，-2：取消
                if (stateEvent.level == 0) {
                    payListener.onSuccess();
                } else if (stateEvent.level == -1) {
                    payListener.onFailed();
                } else if (stateEvent.level == -2) {
                    payListener.onCancel();
                }
            }
        }
    }

    /**
     * Runs on every resume, including the first one after initData, so the page is reloaded after
     * returning from any other screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        reloadMemberInfo();
    }

    /**
     * Loads the member's settings and the discount flag, then both package lists; h_2 case 14
     * fills the page. Run on every resume and, 200 ms later, on a reload event.
     */
    public final void reloadMemberInfo() {
        // 显示加载框
        showLoading();
        YtdMemberCenterViewModel model = (YtdMemberCenterViewModel) viewModel;
        h_2 callback = new h_2(14, this);
        ArrayList tasks = new ArrayList<>();
        // 登录后获取会员设置信息
        if (YTDAccountManager.getInstance().isLogin()) {
            // For a logged-out user this task is never added, so tasks holds only the flag task
            // and whenAllResult waits for that one alone.
            TaskCompletionSource memberHolder = new TaskCompletionSource();
            HttpClient.getInstance().request(this, "portal/motorNoiseAnalyzer/service/member/getMemberSettingInfo", null,
                    new AccountLoginCallback(memberHolder));
            tasks.add((Task) memberHolder.getTask());
        }
        // The activity flag is always requested, for one fixed activity code, whether or not the
        // user is logged in.
        TaskCompletionSource activityFlagHolder = new TaskCompletionSource();
        HashMap map = com.paypal.checkout.paymentbutton.a_2.i("activityCode", "MOTOR_NOISE_ANALYZER_50_PERCENT_OFF");
        HttpClient.getInstance().request(this, "portal/motorNoiseAnalyzer/service/goods/queryActivityFlag", map,
                new ActivityCheckCallback(activityFlagHolder));
        tasks.add((Task) activityFlagHolder.getTask());
        // whenAllResult fails if any request fails. In that case MemberBenefitsLoader and
        // PayResultHandler are skipped, while BoolResultDispatcher2 still runs last, in every
        // case.
        Task.whenAllResult(tasks)
                .onSuccessTask(new MemberBenefitsLoader(model, this), Task.UI_THREAD_EXECUTOR)
                .onSuccess(new PayResultHandler(13, callback), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolResultDispatcher2(callback, 12));

    }

    /**
     * The listener is created on every call but stored only when the dialog is first built.
     * Because it reads paymentDialog and viewModel when the confirm happens, that first listener
     * keeps working.
     */
    public final void payImmediate() {
        PayMethodDialog.Listener listener = new PayMethodDialog.Listener() {
            @Override
            public final void onConfirm() {
                // The chosen payment method is stored in the view model's skuId and sent to the
                // server as payMethod.
                String payWay = paymentDialog.payMethod;
                YtdMemberCenterViewModel model = (YtdMemberCenterViewModel) viewModel;
                model.skuId = payWay;
                YtdMemberCenterActivity.this.showLoading();
                com.paypal.pyplcheckout.ui.feature.home.customviews.f callback =
                        new com.paypal.pyplcheckout.ui.feature.home.customviews.f(YtdMemberCenterActivity.this, payWay);
                TaskCompletionSource holder = new TaskCompletionSource();
                HashMap params = new HashMap<>();
                ArrayList orderSkuList = model.orderSkuList;
                // orderSkuList is reused and cleared, so each order holds exactly one entry:
                // orderNumber 1, plus skuNo when a package is selected.
                if (orderSkuList == null) {
                    model.orderSkuList = new ArrayList<>();
                } else {
                    orderSkuList.clear();
                }
                HashMap skuInfo = new HashMap<>();
                skuInfo.put("orderNumber", 1);
                YtdSkuInfoModel selectedSku = model.selectedSku;
                if (selectedSku != null) {
                    skuInfo.put("skuNo", selectedSku.getSkuNo());
                }
                model.orderSkuList.add(skuInfo);
                params.put("orderSkuInfoList", model.orderSkuList);
                params.put("payMethod", model.skuId);
                // PayResultCallback gets the model and holder for the order reply.
                // BoolListDispatcher runs only on success and BoolResultDispatcher runs in every
                // case.
                HttpClient.getInstance().request(YtdMemberCenterActivity.this,
                        "portal/motorNoiseAnalyzer/service/goods/orderSkus", params,
                        new PayResultCallback(model, holder));
                ((Task) holder.getTask()).onSuccess(new BoolListDispatcher(callback, 11), Task.UI_THREAD_EXECUTOR)
                        .continueWith(new BoolResultDispatcher(13, callback));
            }

            @Override
            public final void onCancel() {

            }
        };
        if (paymentDialog == null) {
            paymentDialog = new PayMethodDialog(this);
            paymentDialog.listener = listener;
        }
        YtdSkuInfoModel selectedSku = ((YtdMemberCenterViewModel) viewModel).selectedSku;
        if (selectedSku != null) {
            // The price is rounded to two places with HALF_UP and the result is appended to the
            // currency unit. For example, 9.995 rounds up to 10 and 9.994 rounds down to 9.99.
            String priceAmount = YTDStringUtils.getCurrencyUnit(selectedSku.getCurrency()) + YTDArithHelper.roundToString(selectedSku.getCurrentPrice(), 2, RoundingMode.HALF_UP);
            paymentDialog.amount = priceAmount;
            // The amount is always stored on the dialog. The text view is updated directly only
            // when the dialog's binding already exists.
            if (paymentDialog.binding != null)
                paymentDialog.binding.tvAmount.setText(priceAmount);
        }

        // The show call is skipped when the dialog is already visible, so a second tap only
        // refreshes the amount.
        if (!paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }


}
