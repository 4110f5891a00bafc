/*
 * Drives the app's tab bar activity in Robolectric against a local backend, with the demo member
 * logged in, and checks the home tab, the mine tab and the forced-update dialog. setUp starts the
 * server, logs in, opens the tab bar through its route and waits for the home page's binding. Each
 * test then waits on Backend.await until the screen shows what the server sent, and compares it
 * with answers fetched straight from the server through member. Taps that open another screen are
 * checked by resolving the expected route with ARouter and comparing its destination class with
 * the intent Robolectric recorded. tearDown logs out and stops the server, so every test starts
 * signed out with a fresh backend.
 */
package com.tellabex.emdoctor.ui.home;

import static com.tellabex.emdoctor.Backend.loadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractHomeBinding;
import app.databinding.BaseMineBinding;
import app.databinding.MineFragmentBinding;
import app.databinding.TabbarViewPagerBinding;
import app.shell.ActivityStack;

import backend.BackendServer;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.upload.ApkDownloader;
import com.tellabex.emdoctor.common.upload.YTDCheckUpdateDlg;
import com.tellabex.emdoctor.ui.launch.YtdTabbarActivity;
import com.tellabex.emdoctor.model.YTDHomeInformationModel;
import com.tellabex.emdoctor.ui.YTDInformationVideoActivity;
import com.tellabex.emdoctor.ui.YTDInformationWebActivity;
import com.tellabex.emdoctor.ui.profile.YtdMineFragment;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;
import com.tellabex.emdoctor.viewmodel.profile.YtdMyViewModel;
import com.tellabex.tools.YTDDateUtils;
import com.tellabex.tools.YTDParseUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** The tab bar's home and mine tabs, filled from the backend for the signed-in demo member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = YtdApplication.class)
public class HomeJobsTest {

    /**
     * Started anew for each test in setUp and stopped in tearDown; its baseUrl prefixes the help
     * and download links the tests expect.
     */
    private BackendServer server;
    /**
     * The demo member logged in against server; the tests use it to ask the server directly for
     * the values the screens should show.
     */
    private Backend.Member member;
    private YtdTabbarActivity tabbar;

    /**
     * The login must come after Backend.start, because it talks to that server, and before the tab
     * bar is built, so the tabs load as the demo member.
     */
    @Before
    public void setUp() {
        // Frames come only as the test's clock moves: the mine page's loading spinner turns forever.
        ShadowChoreographer.setPaused(true);
        // Activities left on the app's stack by an earlier test would otherwise stay there for
        // this one.
        ActivityStack.getInstance().activities.clear();
        server = Backend.start();
        member = Backend.Member.login(server);
        // Checks that "/app/tabbar" resolves to YtdTabbarActivity, so building that class directly
        // below is the same screen the route would open.
        Postcard postcard = ARouter.getInstance().build("/app/tabbar");
        LogisticsCenter.completion(postcard);
        assertEquals(YtdTabbarActivity.class, postcard.getDestination());
        tabbar = Robolectric.buildActivity(YtdTabbarActivity.class, new Intent()).setup().get();
        // The pager adds its pages at its first layout.
        Backend.await(() -> tabbar.navigationFragment.binding != null);
    }

    @After
    public void tearDown() {
        // Logging out first clears the local session before its server goes away, so the next test
        // does not start signed in.
        YTDAccountManager.getInstance().logout();
        server.stop();
    }

    @Test
    public void homeTabShowsCountsMenuAndNewsAndOpensANewsItem() {
        YtdNavigationFragment home = tabbar.navigationFragment;
        YtdNavigationViewModel vm = (YtdNavigationViewModel) home.viewModel;
        // The server's own counts, read before the wait so that pageCount can be compared against
        // motorCount.
        Map<String, Object> counts = member.call("design/queryMyDataCount", Backend.map());
        Backend.await(() -> home.adapter != null && home.adapter.getItemCount() > 0);
        // The menu under the header has exactly three cards.
        assertEquals(3, home.menuAdapter.getItemCount());
        Backend.await(() -> vm.pageCount == ((Number) counts.get("motorCount")).intValue());

        RecyclerView news = ((AbstractHomeBinding) home.binding).newsList;
        // With frames paused, the list is never laid out by itself; an exact 360 by 640 measure,
        // which at mdpi matches the test's 360dp by 640dp screen, creates the view holders
        // findViewHolderForAdapterPosition needs.
        news.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        news.layout(0, 0, 360, 640);
        RecyclerView.ViewHolder first = news.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the recorded starts makes Backend.awaitStarted return the intent from this
        // click and not one left from setUp.
        shadowOf(app).clearNextStartedActivities();
        first.itemView.performClick();
        Intent started = Backend.awaitStarted();
        Postcard web = ARouter.getInstance().build("/app/homePage/Web");
        LogisticsCenter.completion(web);
        // A news item without a video type opens the route "/app/homePage/Web"; the check is on
        // the class that route resolves to.
        assertEquals(web.getDestination().getName(), started.getComponent().getClassName());
    }

    @Test
    public void theNewsPanelSitsBelowTheMenuLoadsMoreAndOpensAVideo() {
        YtdNavigationFragment home = tabbar.navigationFragment;
        YtdNavigationViewModel vm = (YtdNavigationViewModel) home.viewModel;
        AbstractHomeBinding b = (AbstractHomeBinding) home.binding;
        Application app = RuntimeEnvironment.getApplication();
        // The wait also covers the header text, because the list and the member level can arrive
        // in different answers.
        Backend.await(() -> home.adapter != null && home.adapter.getItemCount() > 0
                && b.memberLevelText.getText().length() > 0);
        assertEquals(app.getString(R.string.trial_member), b.memberLevelText.getText().toString());
        assertEquals("demo", b.userNameText.getText().toString());
        // No analyses yet: the counts are 0 and a hint stands in for the 30-day chart.
        assertEquals("0", b.todayCountText.getText().toString());
        assertEquals(app.getString(R.string.navigation_no_analyze_hint), b.analyzeHintText.getText().toString());
        assertEquals(View.GONE, b.dailyChart.getVisibility());

        // Collapsed, the news panel starts below the menu cards and leaves room for news.
        Backend.await(() -> b.slidingPanel.endLocation > 0 && !b.slidingPanel.isLayoutRequested());
        // Window coordinates of the menu header and the panel; index 1 is the top edge.
        int[] menu = new int[2];
        int[] panel = new int[2];
        b.headerView.getLocationInWindow(menu);
        b.slidingPanel.getLocationInWindow(panel);
        // The collapsed panel's top must lie at or below the header's bottom edge, so the menu
        // cards stay uncovered.
        assertTrue(panel[1] + " under " + menu[1], panel[1] >= menu[1] + b.headerView.getHeight());
        // The panel must be taller than the list's top offset inside it, so some of the news list
        // is visible.
        assertTrue(b.slidingPanel.getHeight() > b.newsList.getTop());

        // Load more asks for the next page; the server has no more, the list keeps what it has.
        int shown = home.adapter.getItemCount();
        // With only one page on the server, the second request sets noMoreData, and the item count
        // taken before must not change.
        loadMore(b.refreshLayout);
        Backend.await(() -> vm.pageNo == 2 && vm.noMoreData);
        assertEquals(shown, home.adapter.getItemCount());

        // A video item opens the video page with its link.
        int video = -1;
        // The loop keeps the last VIDEO item; any one will do, and the assert below fails if there
        // is none.
        for (int i = 0; i < vm.newsItems.size(); i++) {
            if ("VIDEO".equals(vm.newsItems.get(i).getType())) {
                video = i;
            }
        }
        assertTrue(video >= 0);
        YTDHomeInformationModel item = vm.newsItems.get(video);
        // A holder is made and bound by hand for the chosen position, because the laid-out list
        // may not show that item.
        RecyclerView.ViewHolder holder = home.adapter.createViewHolder(b.newsList, 0);
        home.adapter.bindViewHolder((app.home.information.InformationAdapter.InformationViewHolder) holder, video);
        shadowOf(app).clearNextStartedActivities();
        holder.itemView.performClick();
        Intent started = Backend.awaitStarted();
        Postcard page = ARouter.getInstance().build("/app/homePage/Video");
        LogisticsCenter.completion(page);
        assertEquals(page.getDestination().getName(), started.getComponent().getClassName());
        // The link travels to the video page as the "linkUrl" extra.
        assertEquals(item.getLinkUrl(), started.getStringExtra("linkUrl"));
        // The page sets its player up with the link.
        YTDInformationVideoActivity player = Robolectric.buildActivity(YTDInformationVideoActivity.class, started).setup().get();
        assertEquals(item.getLinkUrl(), String.valueOf(player.binding.videoView.jzDataSource.getCurrentUrl()));
        // and names the news item in its title bar.
        assertEquals(item.getTitle(), player.titleText.getText().toString());
    }

    @Test
    public void anAnalysisTodayShowsInTheCountsAndThe30DayChart() {
        // Spending one unit of the benefit on the server counts as an analysis today; the code
        // "noice_analyzer" is sent as it stands.
        member.call("member/deductUserBenefit", Backend.map("benefitCode", "noice_analyzer", "costValue", 1));
        // The home tab asks again when it comes back to the front.
        YtdTabbarActivity again = Robolectric.buildActivity(YtdTabbarActivity.class, new Intent()).setup().get();
        Backend.await(() -> again.navigationFragment.binding != null);
        AbstractHomeBinding b = (AbstractHomeBinding) again.navigationFragment.binding;
        // Waiting on the today count, since the answer arrives after setup returns.
        Backend.await(() -> "1".equals(b.todayCountText.getText().toString()));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.navigation_total_analyze_count, 1), b.totalCountText.getText().toString());
        assertEquals(View.VISIBLE, b.dailyChart.getVisibility());
        assertEquals(View.GONE, b.analyzeHintText.getVisibility());
        // 30 days, oldest first: today's analysis is the last point.
        assertEquals(30, b.dailyChart.pointValues.size());
        // Index 29 is the newest of the 30 points, so it holds today's single analysis.
        assertEquals(1, b.dailyChart.pointValues.get(29).intValue());
    }

    @Test
    public void theMineTabShowsTheMemberAndOpensItsEntries() {
        // The tab bar's "me" tab brings the mine page to the front, which refreshes it.
        ((TabbarViewPagerBinding) tabbar.binding).tabbar.mineTab.performClick();
        YtdMineFragment mine = tabbar.mineFragment;
        BaseMineBinding b = mine.binding;
        Backend.await(() -> "demo".equals(b.tvUserName.getText().toString()));
        Application app = RuntimeEnvironment.getApplication();
        // The member's settings from the server give the expiry timestamp and the benefitMap with
        // the remaining counts shown on the page.
        Map<String, Object> info = member.call("member/getMemberSettingInfo", Backend.map());
        @SuppressWarnings("unchecked")
        Map<String, Object> benefits = (Map<String, Object>) info.get("benefitMap");
        assertEquals(app.getString(R.string.trial_member), b.tvMemberLevel.getText().toString());
        // levelEndTimeStamp comes as a string of milliseconds; it is parsed to a long and
        // formatted with YTDDateUtils the way the page must do it.
        assertEquals(app.getString(R.string.profile_valid_period, YTDDateUtils.dateToStr(
                new Date(YTDParseUtil.parseLong((String) info.get("levelEndTimeStamp"))))), b.tvExpireDate.getText().toString());
        assertEquals(app.getString(R.string.profile_analyze_time, ((Number) benefits.get("noiseAnalyzer")).intValue()),
                b.benefitView.analyzeNumView.getText().toString());
        assertEquals(app.getString(R.string.profile_analyze_time, ((Number) benefits.get("generateAnalysisReport")).intValue()),
                b.benefitView.reportNumView.getText().toString());
        // Whether the offer is active depends on the server's answer, so the expected visibility
        // is worked out from it: VISIBLE when the flag's entity is TRUE, otherwise INVISIBLE, with
        // the view model's flag in step.
        boolean offer = Boolean.TRUE.equals(member.answer("goods/queryActivityFlag",
                Backend.map("activityCode", "MOTOR_NOISE_ANALYZER_50_PERCENT_OFF")).get("entity"));
        assertEquals(offer ? View.VISIBLE : View.INVISIBLE, b.tvNotices.getVisibility());
        assertEquals(offer, ((YtdMyViewModel) mine.viewModel).showNoticeFlag.get());

        // Member centre, orders, settings, customer service, help page.
        assertOpens(((MineFragmentBinding) b).rootLayout, "/app/profile/memberCenter");
        assertOpens(b.ivNotice, "/user/profile/order");
        assertOpens(b.rlOrder, "/app/profile/setting");
        assertOpens(b.rlMember, "/app/profile/customer");
        Intent help = assertOpens(b.helpLink, "/app/homePage/Web");
        // The help link is built from the server's base URL, so the page loads from the test
        // backend.
        assertEquals(server.baseUrl() + "helpDoc/appHelpEn.html", help.getStringExtra("linkUrl"));
        YTDInformationWebActivity page = Robolectric.buildActivity(YTDInformationWebActivity.class, help).setup().get();
        assertEquals(server.baseUrl() + "helpDoc/appHelpEn.html", shadowOf(page.binding.wvInformation).getLastLoadedUrl());
    }

    @Test
    public void anOutdatedAppMustUpdateAndIsSentToTheStore() {
        // An install older than the oldest version the server still supports.
        Application app = RuntimeEnvironment.getApplication();
        // versionCode 0 is below any version the server supports, which makes the update forced.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // A new tab bar activity runs the version check at start-up.
        Robolectric.buildActivity(YtdTabbarActivity.class, new Intent()).setup();
        // The dialog is shown asynchronously, so the wait covers both its creation and its
        // attachment.
        Backend.await(() -> ApkDownloader.Holder.INSTANCE.dialog != null && ApkDownloader.Holder.INSTANCE.dialog.isAdded());
        YTDCheckUpdateDlg dialog = ApkDownloader.Holder.INSTANCE.dialog;
        // The server's message shows in the dialog.
        assertEquals("Version 1.0: motor noise analysis, bearing library and diagnosis reports.", dialog.messageView.getText().toString());
        // Forced: no way to cancel.
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        // A forced update can be closed neither by a cancel button nor by back or an outside
        // touch.
        assertFalse(dialog.isCancelable());

        // No store app on this device: the download link opens.
        shadowOf(app).clearNextStartedActivities();
        // Without a store app installed, the confirm button opens the server's APK link with
        // ACTION_VIEW.
        dialog.confirmButton.performClick();
        Intent link = Backend.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.baseUrl() + "static/emdoctor-1.0.apk", link.getDataString());

        // With the Play store installed, its page of the app.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Once the store package is installed, the same button sends a market URI for this app's
        // package, aimed at that store package.
        shadowOf(app.getPackageManager()).installPackage(store);
        dialog.confirmButton.performClick();
        Intent market = Backend.awaitStarted();
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
        // Confirming does not close a forced update; the dialog stays added after both taps.
        assertTrue(dialog.isAdded());
    }

    /**
     * Taps entry, requires performClick to return true, meaning a click listener ran, and checks
     * that the next started intent goes to the class the route resolves to. The route is the
     * assert message, so a failure names the entry. Returns the intent so callers can read its
     * extras.
     */
    private static Intent assertOpens(View entry, String path) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(path, entry.performClick());
        Intent started = Backend.awaitStarted();
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        assertEquals(path, postcard.getDestination().getName(), started.getComponent().getClassName());
        return started;
    }
}
