/*
 * Tests the app's start-up path against a BackendServer from Backend.start. setUp pauses frames,
 * resets the app's process-wide singletons and ARouter's static context so each test begins fresh,
 * and starts the server that tearDown stops. started waits for the next started intent and
 * consumes it, so calls in sequence return the app's activity starts in order. cacheAdvert writes
 * the preferences and cached file that a later start looks for, and startSplash launches
 * SplashActivity with a launcher intent.
 */
package com.tellabex.emdoctor;

import static com.tellabex.emdoctor.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import app.shell.ActivityStack;
import app.shell.AppConfig;
import app.shell.DocumentCache;
import app.ui.dialog.PrivacyDialog;
import backend.BackendServer;

import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.ui.launch.SplashActivity;
import com.tellabex.emdoctor.ui.launch.YtdTabbarActivity;
import com.tellabex.emdoctor.view.YtdAdvertPageView;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDStringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: Application, first-run privacy dialog, cached splash advert, tab bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartJobsTest {

    /**
     * Used only as the advert's data URL. Its md5 names the cached file, so cacheAdvert and
     * SplashActivity must derive the same name from it.
     */
    private static final String AD_URL = "http://127.0.0.1/static/advert_index.png";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Loading spinners repeat forever: frames wait for the clock instead of advancing it.
        ShadowChoreographer.setPaused(true);
        // The app's singletons outlive a test's application (one class loader for all tests).
        ActivityStack.getInstance().activities.clear();
        // Makes the next use of DocumentCache build a new instance for this test's application.
        DocumentCache.instance = null;
        // ARouter's internal launcher keeps a context in a static field, which is set to this
        // test's application by reflection.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The next activity the app starts. */
    private static Intent started() throws InterruptedException {
        // peekNextStartedActivity does not consume the intent, so the wait leaves it in place for
        // getNextStartedActivity to take.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity startSplash() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Runs work posted during setup, such as showing the privacy dialog, for 20 ms of looper
        // time.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return splash;
    }

    /** Job 1 and its rule: the install state is 1 on a first start, 2 after an upgrade, 3 when unchanged. */
    @Test
    public void appStartRecordsTheInstallState() throws Exception {
        YtdApplication app = (YtdApplication) RuntimeEnvironment.getApplication();
        AppConfig state = AppConfig.ConfigSingletonHolder.INSTANCE;
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // Three onCreate calls trace the rule: with no stored version the result is 1; with the
        // stored version 0.0.1, which differs from versionName, it is 2; with the stored version
        // equal to versionName it is 3.
        YTDPrefUtil.removeValue("APP_VERSION_NAME");
        state.enabled = false;
        app.onCreate();
        assertEquals(1, state.retryLimit);
        assertEquals(version, YTDPrefUtil.getString("APP_VERSION_NAME"));

        YTDPrefUtil.setValue("APP_VERSION_NAME", "0.0.1");
        state.enabled = false;
        app.onCreate();
        assertEquals(2, state.retryLimit);
        assertEquals(version, YTDPrefUtil.getString("APP_VERSION_NAME"));

        state.enabled = false;
        app.onCreate();
        assertEquals(3, state.retryLimit);
        assertEquals(app, YtdApplication.instance);
    }

    /** Job 2: the first run shows the privacy dialog; its links open the texts, agree opens the tab bar. */
    @Test
    public void firstRunAgreeOpensTheTabBar() throws Exception {
        Activity splash = startSplash();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Spanned text = (Spanned) dialog.messageView.getText();
        // The two links are expected in text order: the privacy policy first, then the user
        // agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(dialog.messageView);
        // Each started() consumes one intent, so the second link's activity is read next, not the
        // first one again.
        assertEquals("com.tellabex.emdoctor.ui.login.YtdPrivacyPolicyActivity", started().getComponent().getClassName());
        links[1].onClick(dialog.messageView);
        assertEquals("com.tellabex.emdoctor.ui.login.YtdUserAgreementActivity", started().getComponent().getClassName());

        dialog.agreeButton.performClick();
        assertTrue(YTDPrefUtil.getBoolean("KEY_IS_AGREE_PRIVACY"));
        assertEquals(YtdTabbarActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    /** Disagree closes the splash and stores nothing. */
    @Test
    public void firstRunDisagreeClosesTheApp() throws Exception {
        Activity splash = startSplash();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        dialog.disagreeButton.performClick();
        // Lets the finish that disagree posted run before isFinishing is checked.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertFalse(YTDPrefUtil.getBoolean("KEY_IS_AGREE_PRIVACY"));
        // No intent at all may have been queued, not even a home intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void cacheAdvert(String language) throws Exception {
        YTDPrefUtil.setValue("KEY_IS_AGREE_PRIVACY", true);
        // The preference holds the advert as JSON. Its language is compared with the app's
        // language, and its linkUrl becomes the web page's extra.
        YTDPrefUtil.setValue("KEY_ADVERT_DATA", "{\"title\":\"Motor\",\"dataType\":\"PICTURE\",\"dataUrl\":\"" + AD_URL
                + "\",\"linkUrl\":\"http://127.0.0.1/news/1.html\",\"language\":\"" + language + "\"}");
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "YTDDocumentFile");
        dir.mkdirs();
        // This is the name the app looks up: cacheDir/YTDDocumentFile/advert_index_ plus the md5
        // of the URL plus ".png".
        File file = new File(dir, "advert_index_" + YTDStringUtils.md5(AD_URL) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
    }

    /** Job 3: a later run shows the cached picture advert; a tap opens its page, skip opens the tab bar. */
    @Test
    public void laterRunShowsTheCachedAdvert() throws Exception {
        cacheAdvert("EN_US");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, main).setup();
        Activity splash = controller.get();
        YtdAdvertPageView advert = splash.findViewById(R.id.advert_view);
        assertEquals(View.VISIBLE, advert.advertImage.getVisibility());
        assertEquals(View.VISIBLE, advert.countdownContainer.getVisibility());
        // the 5 s countdown runs on a timer thread
        assertTrue(advert.countdownSeconds > 0 && advert.countdownSeconds <= 5);
        assertEquals(advert.countdownSeconds + "s", advert.countdownText.getText().toString());

        splash.findViewById(R.id.v_click).performClick();
        // the web page covers the splash, which holds its countdown
        controller.pause();
        Intent web = started();
        assertEquals("com.tellabex.emdoctor.ui.YTDInformationWebActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/1.html", web.getStringExtra("linkUrl"));

        // The countdown button skips the advert at once.
        splash.findViewById(R.id.ll_cd_btn).performClick();
        assertEquals(YtdTabbarActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The advert rules: one played less than 24 h ago, or in another language, is skipped for the tab bar. */
    @Test
    public void advertIsSkippedWhenPlayedTodayOrInAnotherLanguage() throws Exception {
        // ZH_CN differs from the language the app runs in, so the advert is skipped.
        cacheAdvert("ZH_CN");
        Activity splash = startSplash();
        assertEquals(YtdTabbarActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        cacheAdvert("EN_US");
        // Played one second ago is well inside the 24 h window, so the advert is skipped again.
        YTDPrefUtil.setValue("KEY_ADVERT_HAS_PLAY", System.currentTimeMillis() - 1000L);
        splash = startSplash();
        assertEquals(YtdTabbarActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Job 4: the tab bar hosts home and mine, the centre button opens the analyzer, back goes home. */
    @Test
    public void tabBarSwitchesTabsOpensTheAnalyzerAndGoesHome() throws Exception {
        YtdTabbarActivity tabbar = Robolectric.buildActivity(YtdTabbarActivity.class).setup().get();
        YTDViewPager pager = tabbar.findViewById(R.id.vp_tabbar_container);
        // Fragments resume after the pager lays out, which happens later than setup returns.
        await(() -> tabbar.navigationFragment.isResumed());
        assertEquals(0, pager.getCurrentItem());

        tabbar.findViewById(R.id.ll_mine).performClick();
        await(() -> tabbar.mineFragment.isResumed());
        assertEquals(1, pager.getCurrentItem());

        tabbar.findViewById(R.id.ll_home).performClick();
        await(() -> pager.getCurrentItem() == 0);

        tabbar.findViewById(R.id.ll_analyze).performClick();
        assertEquals("com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity", started().getComponent().getClassName());
        // Opening the analyzer does not change the selected tab.
        assertEquals(0, pager.getCurrentItem());

        // Back starts the home screen instead of finishing the tab bar.
        tabbar.onBackPressed();
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(tabbar.isFinishing());

        // the start-up calls answer: the install is counted, the advert is kept for the next start
        await(() -> YTDPrefUtil.getBoolean("KEY_UPLOAD_DEVICE_ID"));
        // baseUrl ends with a slash, because the path is appended directly. This real server URL
        // replaces AD_URL in the stored advert.
        String url = server.baseUrl() + "static/advert_index.png";
        File cached = new File(tabbar.getCacheDir(), "YTDDocumentFile/advert_index_" + YTDStringUtils.md5(url) + ".png");
        // The image download runs in the background, so the test waits for the file rather than
        // checking it once.
        await(cached::exists);
        assertTrue(YTDPrefUtil.getString("KEY_ADVERT_DATA").contains(url));
    }
}
