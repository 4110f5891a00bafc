/*
 * Drives the order-list screen under Robolectric against a backend that each test starts. Orders
 * are made directly through the logged-in member, then found, paged, cancelled, deleted or paid
 * again on the screen. Each screen is reached by its ARouter route, its started intent is caught
 * with awaitStarted and the activity is built from it. The list's contents are awaited, because
 * they arrive from the backend after setup. The event bus, screen stack, account manager and
 * language setting are shared singletons, so setUp replaces the bus and clears the stack, and
 * tearDown resets the language and logs out.
 */
package com.tellabex.emdoctor.ui.profile.order;

import static com.tellabex.emdoctor.Backend.loadMore;
import static com.tellabex.emdoctor.Backend.row;
import static com.tellabex.emdoctor.Backend.tap;
import static com.tellabex.emdoctor.Backend.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shell.ActivityStack;
import app.model.BlankEvent;
import app.model.LabeledLevel;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.ui.profile.member.PayMethodDialog;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdPayResultActivity;
import com.tellabex.tools.YTDLanguageManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The order jobs: the list by pages, all or to be paid, with the countdown of an unpaid order;
 * continue paying (unpaid again), cancel, delete and buy again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = YtdApplication.class)
public class OrderJobsTest {

    private BackendServer server;
    private Application app;
    private Backend.Member member;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The screens of earlier tests no longer hear the app's events.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Frames come only as the test's clock moves: the loading spinner turns forever.
        ShadowChoreographer.setPaused(true);
        // The screens of earlier tests are gone: the app's screen stack starts empty.
        ActivityStack.getInstance().activities.clear();
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        member = Backend.Member.login(server);
    }

    @After
    public void tearDown() {
        // Two tests switch the shared language manager to "zh"; putting it back gives later tests
        // the system language again.
        YTDLanguageManager.getInstance().setLanguageValue("system");
        server.stop();
        YTDAccountManager.getInstance().logout();
    }

    @Test
    public void ordersComeByPagesAllOrToBePaidWithTheCountdown() {
        List<String> orderNos = new ArrayList<>();
        // Eleven orders are one more than the first page's ten, so a second page holding one order
        // has to be loaded.
        for (int i = 0; i < 11; i++) {
            orderNos.add(member.order("MNA_EXP_10", "PAYPAL"));
        }
        // Cancels the first order made, which is the oldest; the list shows the newest first, so
        // this order ends up at position 10, the only row on page two.
        member.call("goods/cancelOrder", Backend.map("orderNo", orderNos.get(0)));

        YtdProfileOrderActivity list = openOrders();
        assertEquals(10, list.adapter.getItemCount());
        loadMore(list.binding.refreshLayout);
        Backend.await(() -> list.adapter.getItemCount() == 11);
        assertTrue(list.viewModel.lastPage);
        assertEquals(orderNos.get(0), list.viewModel.orderList.get(10).getOrderNo());

        // The newest order is unpaid: its row counts down the time left to pay.
        View row = row(list.binding.recyclerView, 0);
        assertEquals(app.getString(R.string.personal_to_pay_order), text(row, R.id.tv_order_status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_continue_order).getVisibility());
        // The time left is shown as minutes and seconds; a fresh order reads 30:00 or 29:xx,
        // depending on when the row was bound.
        assertTrue(text(row, R.id.tv_continue_order).matches("(29|30):\\d\\d"));
        String before = text(row, R.id.tv_continue_order);
        // Timers run only as the looper's clock moves, so idling for three seconds is what makes
        // the countdown tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(before.equals(text(row, R.id.tv_continue_order)));

        // The "to be paid" tab leaves out the cancelled order.
        list.binding.tabLayout.getTabAt(1).select();
        // Ten of the eleven orders remain: the one FAIL order is left out by the tab's filter.
        Backend.await(() -> list.adapter.getItemCount() == 10);
        assertEquals("TO_BE_PAID", list.viewModel.orderStatus);
        for (int i = 0; i < 10; i++) {
            assertEquals("TO_BE_PAID", list.viewModel.orderList.get(i).getOrderStatus());
        }
    }

    @Test
    public void cancelAndDeleteChangeTheList() {
        String orderNo = member.order("MNA_EXP_10", "PAYPAL");
        YtdProfileOrderActivity list = openOrders();
        View row = row(list.binding.recyclerView, 0);

        tap(row.findViewById(R.id.tv_cancel_order));
        // Cancelling turns the order into FAIL, both in the list item and in the backend.
        Backend.await(() -> "FAIL".equals(list.viewModel.orderList.get(0).getOrderStatus()));
        assertEquals("FAIL", member.status(orderNo));
        // The cancel also reloads the list; the row is taken once that has come.
        long settled = System.currentTimeMillis() + 500;
        Backend.await(() -> System.currentTimeMillis() > settled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row = row(list.binding.recyclerView, 0);
        assertEquals(app.getString(R.string.personal_failed_order), text(row, R.id.tv_order_status));
        assertEquals(View.GONE, row.findViewById(R.id.tv_cancel_order).getVisibility());

        // performClick returns true only when a click listener ran, so this also checks that the
        // delete button is wired.
        assertTrue(row.findViewById(R.id.tv_delete_order).performClick());
        // Delete asks first; nothing is removed until the confirm button is tapped.
        assertTrue(list.progressDialog.isShowing());
        assertEquals(app.getString(R.string.order_delete_hint), list.progressDialog.message);
        tap(list.progressDialog.confirmButton);
        Backend.await(() -> list.adapter.getItemCount() == 0);
        // The delete reached the backend: the member has no orders left.
        assertTrue(member.orders().isEmpty());
    }

    @Test
    public void continuingInChinesePaysWithAlipayAndEndsUnpaidOnTheFailedPage() {
        // The order is made with PAYPAL; continuing in Chinese pays with the dialog's preselected
        // method, and the order's payMethod changes to ALIPAY.
        YTDLanguageManager.getInstance().setLanguageValue("zh");
        String orderNo = member.order("MNA_EXP_10", "PAYPAL");
        YtdProfileOrderActivity list = openOrders();

        tap(row(list.binding.recyclerView, 0).findViewById(R.id.ll_continue_order));
        PayMethodDialog dialog = list.payMethodDialog;
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.binding.alipayOption.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.wechatOption.getVisibility());
        assertEquals(View.GONE, dialog.binding.paypalOption.getVisibility());
        assertEquals("ALIPAY", dialog.payMethod);
        tap(dialog.binding.confirmButton);

        Intent result = awaitStarted();
        assertEquals(YtdPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("isPaySuccess", true));
        assertEquals(orderNo, result.getStringExtra("orderNo"));
        assertEquals("TO_BE_PAID", member.status(orderNo));
        assertEquals("ALIPAY", member.orders().get(0).get("payMethod"));
    }

    @Test
    public void weChatLeavesTheOrderUnpaidAndItsAnswerIsReadByLevel() {
        YTDLanguageManager.getInstance().setLanguageValue("zh");
        // The order starts as ALIPAY, so the switch to WECHAT can be seen in the backend's record.
        String orderNo = member.order("MNA_EXP_10", "ALIPAY");
        YtdProfileOrderActivity list = openOrders();
        tap(row(list.binding.recyclerView, 0).findViewById(R.id.ll_continue_order));
        tap(list.payMethodDialog.binding.wechatOption);
        tap(list.payMethodDialog.binding.confirmButton);
        // The new pay method is saved before any payment answer, so the test waits until the order
        // reads WECHAT.
        Backend.await(() -> "WECHAT".equals(member.orders().get(0).get("payMethod")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("TO_BE_PAID", member.status(orderNo));

        // WeChat can't answer here; its entry activity would post this: a cancel keeps the list, an
        // error opens the failed page.
        LabeledLevel cancelled = new LabeledLevel();
        cancelled.label = "YtdProfileOrderActivity";
        cancelled.level = -2;
        EventBus.getDefault().post(cancelled);
        // Idling between the two posts lets the cancel be handled first, so the activity caught
        // next is the one the error starts.
        shadowOf(Looper.getMainLooper()).idle();
        LabeledLevel failed = new LabeledLevel();
        failed.label = "YtdProfileOrderActivity";
        failed.level = -1;
        EventBus.getDefault().post(failed);
        Intent result = awaitStarted();
        assertEquals(YtdPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("isPaySuccess", true));
        assertEquals(orderNo, result.getStringExtra("orderNo"));
    }

    @Test
    public void onlyAnOrderTheTestMarkedPaidOffersBuyAgain() {
        String orderNo = member.order("MNA_EXP_10", "PAYPAL");
        YtdProfileOrderActivity list = openOrders();
        // An unpaid order has no buy-again button.
        assertEquals(View.GONE, row(list.binding.recyclerView, 0).findViewById(R.id.tv_again_order).getVisibility());

        assertTrue(BackendServer.markPaid(orderNo));
        // markPaid changes only the backend; the list shows SUCCESS only after this BlankEvent and
        // the reload awaited next.
        EventBus.getDefault().post(new BlankEvent());
        Backend.await(() -> "SUCCESS".equals(list.viewModel.orderList.get(0).getOrderStatus()));
        View row = row(list.binding.recyclerView, 0);
        assertEquals(app.getString(R.string.personal_success_order), text(row, R.id.tv_order_status));
        tap(row.findViewById(R.id.tv_again_order));
        assertEquals(YtdMemberCenterActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /**
     * Waits until the first load has ended either way, with rows or with the empty view, so it
     * also works for a member with no orders.
     */
    private YtdProfileOrderActivity openOrders() {
        ARouter.getInstance().build("/user/profile/order").navigation(app);
        Intent intent = awaitStarted();
        YtdProfileOrderActivity list = Robolectric.buildActivity(YtdProfileOrderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.await(() -> list.adapter.getItemCount() > 0 || list.binding.emptyView.getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * Assumes the id names a TextView in the row; any other view makes the cast fail.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
