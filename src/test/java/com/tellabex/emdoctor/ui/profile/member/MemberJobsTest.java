/*
 * Runs the member-centre and payment screens under Robolectric against a backend that each test
 * starts and stops, and logs a member in before every test. Each screen is opened the way the app
 * opens it, by an ARouter route or a tap. awaitStarted hands back the intent that was started, and
 * the test builds that activity from it, because Robolectric records started activities without
 * creating them. What the screens show is checked against what the member's own backend calls
 * answer, so package lists, prices and order states are read, not fixed in the test. The account
 * manager, screen stack, event bus and paused frame clock outlive a test, so setUp and tearDown
 * reset the account and the stack.
 */
package com.tellabex.emdoctor.ui.profile.member;

import static com.tellabex.emdoctor.Backend.tap;
import static com.tellabex.emdoctor.Backend.awaitStarted;
import static com.tellabex.emdoctor.Backend.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.databinding.MemberCenterBinding;
import app.databinding.PayResultBindingBase;
import app.shell.ActivityStack;
import app.model.PlainEvent;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.ui.launch.YtdTabbarActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;
import com.tellabex.tools.YTDStringUtils;

import java.time.Duration;
import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowDialog;

import ui.login.callbacks.BenefitDialog;

/**
 * The member-centre jobs: the member and the packages, buying (login first, the trial's
 * confirmation, the pay-method dialog, the order, the payment), the result page with paying again,
 * and the first-login benefit dialog. Payment never succeeds here: the PayPal and Alipay stand-ins
 * answer unpaid, so only the test's own markPaid makes an order paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = YtdApplication.class)
public class MemberJobsTest {

    /**
     * Started fresh in each setUp and stopped in tearDown; markPaid is called on the class, not on
     * this instance.
     */
    private BackendServer server;
    private Application app;
    /**
     * Talks to the backend as the logged-in user, so tests can read orders, statuses and package
     * lists without going through the screens.
     */
    private Backend.Member member;

    @Before
    public void setUp() {
        // Frames come only as the test's clock moves: the loading spinner turns forever.
        ShadowChoreographer.setPaused(true);
        // The screens of earlier tests are gone: the app's screen stack starts empty.
        ActivityStack.getInstance().activities.clear();
        // The server has to be up before the login below, which talks to it.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        member = Backend.Member.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
        // The account manager is shared across tests; logging out here lets the next setUp log in
        // from scratch, which the first-login test expects when it asserts isFirstLogin.
        YTDAccountManager.getInstance().logout();
    }

    @Test
    public void theMemberCentreShowsTheMemberThePackagesAndTheChosenPrice() {
        // openCentre returns only once a package is chosen and the experience tab has rows, so the
        // model can be read straight away.
        YtdMemberCenterActivity centre = openCentre();
        MemberCenterBinding binding = (MemberCenterBinding) centre.binding;
        YtdMemberCenterViewModel model = (YtdMemberCenterViewModel) centre.viewModel;

        assertEquals("demo", binding.tvUserName.getText().toString());
        assertEquals(app.getString(R.string.trial_member), binding.tvMemberLevel.getText().toString());
        // The expected counts come from the backend itself: the experience spu for the first tab
        // and the VIP spu for the second, so the test holds no fixed package numbers.
        List<Map<String, Object>> experience = skus("noice_analyzer_experience_001");
        List<Map<String, Object>> vip = skus("noice_analyzer_vip_001");
        assertEquals(experience.size(), centre.experiencePackageTab.adapter.getItemCount());
        assertEquals(vip.size(), centre.membershipPackageTab.adapter.getItemCount());
        assertEquals(price(experience.get(0)), model.priceText.get());
        // The discount mark follows the activity flag the backend gives for this code;
        // Boolean.TRUE.equals turns a missing or null entity into false instead of throwing.
        boolean discount = Boolean.TRUE.equals(member.answer("goods/queryActivityFlag",
                map("activityCode", "MOTOR_NOISE_ANALYZER_50_PERCENT_OFF")).get("entity"));
        assertEquals(discount, model.showDiscountFlag.get());

        // The VIP tab shows the VIP packages and chooses its first one; back on the other tab its
        // package is chosen again.
        tap(binding.renewLayout);
        // Page 1 of the pager is the VIP tab and page 0 the experience tab.
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(Boolean.TRUE, model.vipFlag.get());
        assertEquals(price(vip.get(0)), model.priceText.get());
        // Going back does not keep the VIP choice: the price and the selected sku both return to
        // the first experience package.
        tap(binding.payLayout);
        assertEquals(0, binding.viewPager.getCurrentItem());
        assertEquals(price(experience.get(0)), model.priceText.get());
        assertEquals(experience.get(0).get("skuNo"), model.selectedSku.getSkuNo());
    }

    @Test
    public void aPurchaseEndsUnpaidOnTheFailedResultPageWithTheOrderToBePaid() {
        Robolectric.buildActivity(YtdTabbarActivity.class).setup();
        YtdMemberCenterActivity centre = openCentre();
        MemberCenterBinding binding = (MemberCenterBinding) centre.binding;
        // Taken before buying, to check later that the order names the package that was selected.
        String skuNo = ((YtdMemberCenterViewModel) centre.viewModel).selectedSku.getSkuNo();

        // A trial member with analyses left is asked first.
        tap(binding.upgradeText);
        assertTrue(centre.payHelper.isShowing());
        assertEquals(app.getString(R.string.personal_pay_recycle_trial), centre.payHelper.message);
        tap(centre.payHelper.confirmButton);

        // In English only PayPal is offered.
        PayMethodDialog dialog = centre.paymentDialog;
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.binding.paypalOption.getVisibility());
        assertEquals(View.GONE, dialog.binding.alipayOption.getVisibility());
        assertEquals(View.GONE, dialog.binding.wechatOption.getVisibility());
        // PAYPAL is already chosen when the dialog opens; the test never taps an option.
        assertEquals("PAYPAL", dialog.payMethod);
        // The dialog shows exactly the centre's price text, currency unit included.
        assertEquals(((YtdMemberCenterViewModel) centre.viewModel).priceText.get(), dialog.binding.tvAmount.getText().toString());
        tap(dialog.binding.confirmButton);

        // The order is made; PayPal can't take the money, so the result page says it failed.
        Intent result = awaitStarted();
        assertEquals(YtdPayResultActivity.class.getName(), result.getComponent().getClassName());
        // With a default of true, a missing extra fails this check instead of passing as unpaid.
        assertFalse(result.getBooleanExtra("isPaySuccess", true));
        String orderNo = result.getStringExtra("orderNo");
        // The member had no orders before this purchase, so the first listed order is the one just
        // made.
        Map<String, Object> order = member.orders().get(0);
        assertEquals(orderNo, order.get("orderNo"));
        assertEquals(skuNo, order.get("skuNo"));
        assertEquals("PAYPAL", order.get("payMethod"));
        assertEquals("TO_BE_PAID", order.get("orderStatus"));

        // The result page is built from the caught intent, so its extras alone decide which tips
        // and buttons it shows.
        YtdPayResultActivity page = Robolectric.buildActivity(YtdPayResultActivity.class, result).setup().get();
        PayResultBindingBase resultBinding = (PayResultBindingBase) page.binding;
        assertEquals(View.VISIBLE, resultBinding.payFailedTip.getVisibility());
        assertEquals(View.GONE, resultBinding.paySuccessTip.getVisibility());
        assertEquals(View.VISIBLE, resultBinding.btnRepay.getVisibility());

        // "View orders" lists the order as to be paid.
        tap(resultBinding.btnViewOrder);
        Intent orders = awaitStarted();
        assertEquals(YtdProfileOrderActivity.class.getName(), orders.getComponent().getClassName());
        YtdProfileOrderActivity list = Robolectric.buildActivity(YtdProfileOrderActivity.class, orders).setup().get();
        // The order list loads from the backend after setup, so the test waits for its single row.
        Backend.await(() -> list.adapter.getItemCount() == 1);
        assertEquals(orderNo, list.viewModel.orderList.get(0).getOrderNo());
        assertEquals("TO_BE_PAID", list.viewModel.orderList.get(0).getOrderStatus());
    }

    @Test
    public void withoutLoginBuyingOpensTheLogin() {
        // Undoes setUp's login, so the centre opens as an ordinary member.
        YTDAccountManager.getInstance().logout();
        YtdMemberCenterActivity centre = openCentre();
        assertEquals(app.getString(R.string.ordinary_member),
                ((MemberCenterBinding) centre.binding).tvMemberLevel.getText().toString());

        tap(((MemberCenterBinding) centre.binding).upgradeText);
        assertEquals("com.tellabex.emdoctor.ui.login.YtdLoginMainActivity", awaitStarted().getComponent().getClassName());
        // Neither the trial confirmation nor the pay-method dialog was ever created, because login
        // is checked before either.
        assertTrue(centre.payHelper == null && centre.paymentDialog == null);
        assertTrue(member.orders().isEmpty());
    }

    @Test
    public void theFailedResultPagePaysAgainWithPayOrderAndStaysUnpaid() {
        // The order is made straight through the backend, with no trip through the centre, so the
        // test can start at the result page.
        String orderNo = member.order("MNA_EXP_10", "PAYPAL");
        openCentre();
        // Opens the result page with the extras the centre would send; the unit "$" and the price
        // "4.99" are joined into the "$4.99" that the dialog shows below.
        ARouter.getInstance().build("/user/profile/payResult").withBoolean("isPaySuccess", false)
                .withString("currentPrice", "4.99").withString("currencyUnit", "$").withString("orderNo", orderNo)
                .navigation(app);
        YtdPayResultActivity page = Robolectric.buildActivity(YtdPayResultActivity.class, awaitStarted()).setup().get();

        tap(((PayResultBindingBase) page.binding).btnRepay);
        assertTrue(page.paymentDialog.isShowing());
        assertEquals("$4.99", page.paymentDialog.binding.tvAmount.getText().toString());
        tap(page.paymentDialog.binding.confirmButton);

        // PayPal answers unpaid again: a new failed result page for the same order replaces this one.
        Intent again = awaitStarted();
        assertEquals(YtdPayResultActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(again.getBooleanExtra("isPaySuccess", true));
        assertEquals(orderNo, again.getStringExtra("orderNo"));
        // The failed page finishes itself when it starts the new one, so only one result page
        // remains.
        assertTrue(page.isFinishing());
        // After the repay the order is still TO_BE_PAID; nothing on the app's side changed its
        // status.
        assertEquals("TO_BE_PAID", member.status(orderNo));
    }

    @Test
    public void onlyTheTestsOwnMarkPaidMakesTheMemberAnExperienceMember() {
        String orderNo = member.order("MNA_EXP_10", "PAYPAL");
        YtdMemberCenterActivity centre = openCentre();
        assertEquals(app.getString(R.string.trial_member),
                ((MemberCenterBinding) centre.binding).tvMemberLevel.getText().toString());

        // markPaid changes only the backend; the open centre learns of it only after the
        // BlankEvent posted next, so the test waits for the label instead of checking it at once.
        assertTrue(BackendServer.markPaid(orderNo));
        EventBus.getDefault().post(new app.model.BlankEvent());
        Backend.await(() -> app.getString(R.string.experience_member)
                .equals(((MemberCenterBinding) centre.binding).tvMemberLevel.getText().toString()));
        assertEquals("SUCCESS", member.status(orderNo));
    }

    @Test
    public void afterTheFirstLoginTheTabBarShowsTheBenefitDialog() {
        // Precondition: the login in setUp is the account's first.
        assertTrue(YTDAccountManager.getInstance().getAccountModel().isFirstLogin());
        YtdTabbarActivity tabbar = Robolectric.buildActivity(YtdTabbarActivity.class).setup().get();
        // With frames paused, the test moves the looper by hand: 100 ms lets the tab bar's
        // start-up work run before the event, and one second after it lets any delayed showing of
        // the dialog happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EventBus.getDefault().post(new PlainEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The latest dialog must be a BenefitDialog that is showing; if any other dialog is shown
        // later, the wait fails.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof BenefitDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(tabbar.dialog.isShowing());
    }

    /**
     * Navigates by the centre's route, so the intent carries whatever ARouter adds, then builds
     * the activity from that intent. The packages and the selected sku arrive from the backend
     * asynchronously, so the method waits for both before returning.
     */
    private YtdMemberCenterActivity openCentre() {
        ARouter.getInstance().build("/app/profile/memberCenter").navigation(app);
        YtdMemberCenterActivity centre = Robolectric.buildActivity(YtdMemberCenterActivity.class, awaitStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.await(() -> ((YtdMemberCenterViewModel) centre.viewModel).selectedSku != null
                && centre.experiencePackageTab.adapter.getItemCount() > 0);
        return centre;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> skus(String spuNo) {
        // Reads the sku list of one spu directly from the backend; the cast is unchecked, so an
        // answer of another shape fails only where an element is used, and a missing key gives
        // null.
        return (List<Map<String, Object>>) member.call("goods/querySkuList", map("spuNo", spuNo)).get("skuInfoList");
    }

    /**
     * Builds the price text the way the app shows it: the currency unit for the sku's currency
     * code followed by currentPrice, so a unit of "$" and a price of "4.99" give "$4.99".
     */
    private static String price(Map<String, Object> sku) {
        return YTDStringUtils.getCurrencyUnit((String) sku.get("currency")) + sku.get("currentPrice");
    }
}
