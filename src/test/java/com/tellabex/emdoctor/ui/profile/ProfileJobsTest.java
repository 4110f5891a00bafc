/*
 * Robolectric tests for the profile and settings screens, each opened through its ARouter route
 * the way app navigation starts it. Every test runs against a fresh backend with a logged-in
 * member, and teardown resets the language, signs out and stops the server so no test's state
 * reaches the next. Screens come from open(), which resolves a route to its activity class with
 * destination() and drives that activity through setup. Started intents are read with
 * Backend.awaitStarted() or the shadow activity, and the recorded list is often cleared first so
 * only the intent from the click under test is examined.
 */
package com.tellabex.emdoctor.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.databinding.BaseTitleBarBinding;
import app.databinding.CustomerServiceBinding;
import app.databinding.FrequencyBindingBase;
import app.databinding.PermissionsBinding2;
import app.databinding.ProfileCommonBinding;
import app.databinding.SettingsBinding;
import app.databinding.ThreeTextBinding;
import app.diagnose.NoiseAnalyzer;
import app.shell.ActivityStack;

import backend.BackendServer;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.viewmodel.profile.YtdCommonViewModel;
import com.tellabex.emdoctor.viewmodel.profile.YtdSettingViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDUtils;

import command.ActionCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings, params settings, common settings and about-us, each opened by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = YtdApplication.class)
public class ProfileJobsTest {

    /**
     * Backend started anew for each test in setUp and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * Robolectric application, used to read resources, clear recorded activity starts and
     * configure the shadow package manager.
     */
    private Application app;

    @Before
    public void setUp() {
        // Activities left on the shared stack by an earlier test would otherwise still be tracked
        // when this test starts.
        ActivityStack.getInstance().activities.clear();
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Login needs the server started on the line above, so these two steps keep this order.
        Backend.Member.login(server);
    }

    @After
    public void tearDown() {
        // The common-settings test switches the language to English and then Chinese, so it is put
        // back to "system" here.
        YTDLanguageManager.getInstance().setLanguageValue("system");
        YTDAccountManager.getInstance().logout();
        server.stop();
    }

    /**
     * Resolves a route to its activity class without starting anything: completion() fills the
     * Postcard from the route table, and getDestination() then returns the class. Tests compare
     * its name against the component of a started intent.
     */
    private static Class<?> destination(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    /** Opens the screen of a route the way the app's navigation would start it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(String path) {
        // The cast is unchecked; a route bound to a non-Activity class would fail later, when the
        // result is used as T.
        Class<? extends Activity> cls = (Class<? extends Activity>) destination(path);
        // The route path is the failure message, so an unknown route names itself.
        assertNotNull(path, cls);
        // setup() takes the activity through create, start and resume with an empty intent, as a
        // plain route start has no extras.
        T activity = (T) Robolectric.buildActivity(cls, new Intent()).setup().get();
        // Runs tasks the screen posted to the main looper during startup, so returned views show
        // their initial state.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void paramsSettingsStoreTheirPrefs() throws Exception {
        YtdParamsSettingActivity activity = open("/app/profile/paramsSetting");
        // the screen re-applies the stored values 100 ms after it starts
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The assertions below expect slider progress 8 to be stored as "10" and progress 4 as
        // "5", while the radio choices are stored as their own numbers.
        FrequencyBindingBase b = activity.binding;
        b.frequencySeekBar.setProgress(8);
        b.auscultationSeekBar.setProgress(4);
        b.fft4096Radio.performClick();
        b.duration20Radio.performClick();
        assertEquals("10", YTDPrefUtil.getString("KEY_FREQUENCY_RANGE_NUM"));
        assertEquals("5", YTDPrefUtil.getString("KEY_AUSCULTATION_POINT_NUM"));
        assertEquals("4096", YTDPrefUtil.getString("KEY_FFT_SIZE"));
        assertEquals("20", YTDPrefUtil.getString("KEY_SPECTROGRAM_DURATION"));
        // a new screen shows what was stored, the sliders too
        YtdParamsSettingActivity again = open("/app/profile/paramsSetting");
        assertTrue(again.binding.fft4096Radio.isChecked());
        assertTrue(again.binding.duration20Radio.isChecked());
        assertEquals(8, again.binding.frequencySeekBar.getProgress());
        assertEquals(4, again.binding.auscultationSeekBar.getProgress());
        assertEquals("10", YTDPrefUtil.getString("KEY_FREQUENCY_RANGE_NUM"));
        assertEquals("5", YTDPrefUtil.getString("KEY_AUSCULTATION_POINT_NUM"));

        // the analysis runs with them
        ARouter.getInstance().build("/app/analyze").navigation(again);
        YtdAnalyzeActivity analyze = Robolectric.buildActivity(YtdAnalyzeActivity.class, Backend.awaitStarted()).setup().get();
        AnalyzerParameters params = ((YtdAnalyzeViewModel) analyze.viewModel).analyzerParams;
        // Stored range "10" is expected to reach the analyzer as 10000. With FFT size 4096 the hop
        // length is expected to be 2048, half of it.
        assertEquals(10000, params.frequencyRange);
        assertEquals(4096, params.fftLen);
        assertEquals(2048, params.hopLen);
        assertEquals(20.0, params.spectrogramDuration, 0);
        // The stored auscultation count "5" must reach the shared NoiseAnalyzer instance too, not
        // only the view model.
        assertEquals(5, NoiseAnalyzer.InstanceHolder.INSTANCE.maxPoints);
    }

    @Test
    public void commonSettingsSwitchLanguageAndClearCache() throws Exception {
        YTDCommonActivity activity = open("/profile/setting/common");
        YtdCommonViewModel vm = (YtdCommonViewModel) activity.viewModel;
        // The back command here opens the language picker dialog, which the next assertion checks
        // is showing.
        vm.backCommand.execute();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.progressDialog.isShowing());
        activity.progressDialog.itemSelectionListener.onItemSelected(2);
        ShadowLooper.idleMainLooper();
        assertEquals("en", YTDLanguageManager.getInstance().getLanguageValue());

        // Chinese: the app starts again at the tab bar and the screens opened from then on use it.
        YTDCommonActivity chinese = open("/profile/setting/common");
        shadowOf(app).clearNextStartedActivities();
        ((YtdCommonViewModel) chinese.viewModel).backCommand.execute();
        ShadowLooper.idleMainLooper();
        chinese.progressDialog.itemSelectionListener.onItemSelected(1);
        assertEquals(destination("/app/tabbar").getName(), Backend.awaitStarted().getComponent().getClassName());
        // Opened after the switch, so its resources must come from the Chinese configuration.
        YTDCommonActivity after = open("/profile/setting/common");
        assertEquals("zh", after.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The language row's second text shows the selected language's own name.
        assertEquals("简体中文", ((ProfileCommonBinding) after.binding).secondText.getText().toString());
        assertEquals("通用", after.titleText.getText().toString()); // values-zh title
        assertTrue(YTDLanguageManager.getInstance().isChinese());

        YTDCommonActivity common = open("/profile/setting/common");
        // A 4096-byte file in the cache directory, present before clearing, is the proof that
        // clearing removed cache contents.
        File junk = new File(common.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        ((YtdCommonViewModel) common.viewModel).refreshCommand.execute();
        ShadowLooper.idleMainLooper();
        common.loadingDialog.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(junk.exists());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        YtdAboutUsActivity activity = open("/profile/setting/aboutUs");
        String version = activity.getString(R.string.personal_version, YTDUtils.getVersionCode(activity));
        String shown = ((ThreeTextBinding) activity.binding).firstText.getText().toString();
        // startsWith rather than equals, since the shown text may continue after the version line;
        // the shown text is the failure message.
        assertTrue(shown, shown.startsWith(version));
        // the ICP record number opens its register's site
        shadowOf(app).clearNextStartedActivities();
        ((ThreeTextBinding) activity.binding).secondText.performClick();
        Intent icp = Backend.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, icp.getAction());
        assertEquals("https://beian.miit.gov.cn/", icp.getDataString());
    }

    @Test
    public void settingsRowsOpenWhatTheyName() {
        YtdSettingActivity activity = open("/app/profile/setting");
        SettingsBinding b = (SettingsBinding) activity.binding;
        assertEquals(activity.getString(R.string.personal_version, YTDUtils.getVersionCode(activity)), b.titleText.getText().toString());
        // signed in: the logout button shows
        assertEquals(View.VISIBLE, b.actionButton.getVisibility());
        // rows[i] must open routes[i]; the two arrays are kept in the same order.
        View[] rows = {b.settingRow1, b.settingRow2, b.settingRow3, b.settingRow4, b.settingRow5, b.settingRow6,
                b.settingRow7, b.settingRow8, b.settingRow9};
        String[] routes = {"/user/profile/userInfo", "/user/profile/account", "/app/profile/paramsSetting",
                "/app/userAgreement", "/app/privacyPolicy", "/profile/setting/appPermissions",
                "/profile/setting/systemPermissions", "/profile/setting/common", "/profile/setting/aboutUs"};
        for (int i = 0; i < rows.length; i++) {
            // Clearing each pass keeps the intent from the previous row from being read as this
            // row's start.
            shadowOf(app).clearNextStartedActivities();
            // performClick returns true only when a click listener is attached, so an unwired row
            // fails here with its route as message.
            assertTrue(routes[i], rows[i].performClick());
            Intent started = Backend.awaitStarted();
            assertEquals(routes[i], destination(routes[i]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void permissionPagesShowTheTextAndOpenTheSystemSettings() throws Exception {
        TellaBexPermissionsActivity text = open("/profile/setting/appPermissions");
        String expected;
        // The expected text is the English raw resource, read as UTF-8 bytes, because the test
        // runs under the default configuration.
        try (InputStream in = app.getResources().openRawResource(R.raw.ytd_apppermissions_en)) {
            expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertEquals(expected, ((BaseTitleBarBinding) text.binding).tvTitle.getText().toString());

        // The device has a notification settings page; the other rows open the app's details.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AppNotificationSettings");
        // Registers a settings activity with a default-category filter for the
        // notification-settings action, so the device appears to have that page when the app
        // resolves the intent.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        YtdSystemPermissionsActivity page = open("/profile/setting/systemPermissions");
        PermissionsBinding2 b = (PermissionsBinding2) page.binding;
        View[] rows = {b.mboundView1, b.mboundView2, b.mboundView3, b.mboundView4};
        String[] actions = {Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Settings.ACTION_APP_NOTIFICATION_SETTINGS, Settings.ACTION_APPLICATION_DETAILS_SETTINGS};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i].performClick());
            ShadowLooper.idleMainLooper();
            // Each click is expected to start exactly one activity for result; taking the next one
            // also consumes it before the following row.
            ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
            // Every row uses the same request code.
            assertEquals(1025, opened.requestCode);
            assertEquals(actions[i], opened.intent.getAction());
            // The notification row (index 2) passes the package as an extra; the app-details rows
            // pass it as a package: URI instead.
            if (i == 2) {
                assertEquals(app.getPackageName(), opened.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            } else {
                assertEquals(Uri.parse("package:" + app.getPackageName()), opened.intent.getData());
            }
        }
    }

    @Test
    public void customerServiceCallsMailsAndSavesTheQrCode() {
        YtdCustomerActivity page = open("/app/profile/customer");
        CustomerServiceBinding b = page.binding;
        // Clears recorded starts so the first awaited intent is the dial from the title click.
        shadowOf(app).clearNextStartedActivities();

        b.titleView.performClick();
        Intent call = Backend.awaitStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + app.getString(R.string.customer_service_phone), call.getDataString());

        // Without a mail app the page says so; with one, it offers the mail to the service address.
        b.subtitleView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.personal_need_email_app), ShadowToast.getTextOfLatestToast());
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        // Registers an activity that accepts SENDTO with the mailto scheme, so the second click
        // finds a handler.
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        b.subtitleView.performClick();
        Intent chooser = Backend.awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the compose intent, which is aimed at the registered mail activity and
        // addressed to the service email.
        Intent compose = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(mail, compose.getComponent());
        assertEquals(app.getString(R.string.customer_service_email), compose.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(compose.getStringExtra(Intent.EXTRA_TEXT).startsWith("demo "));

        // A long press saves the WeChat QR code to the pictures, with storage permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(b.iconView.performLongClick());
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.design_photo_save_success), ShadowToast.getTextOfLatestToast());
    }
}
