package com.tellabex.emdoctor.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.databinding.FrequencyBindingBase;
import app.databinding.ThreeTextBinding;
import app.shell.ActivityStack;

import backend.BackendServer;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.viewmodel.profile.YtdCommonViewModel;
import com.tellabex.emdoctor.viewmodel.profile.YtdSettingViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDUtils;

import command.ActionCallback;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Settings, params settings, common settings and about-us, each opened by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = YtdApplication.class)
public class ProfileJobsTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        ActivityStack.getInstance().activities.clear();
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.Member.login(server);
    }

    @After
    public void tearDown() {
        YTDLanguageManager.getInstance().setLanguageValue("system");
        YTDAccountManager.getInstance().logout();
        server.stop();
    }

    private static Class<?> destination(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    /** Opens the screen of a route the way the app's navigation would start it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(String path) {
        Class<? extends Activity> cls = (Class<? extends Activity>) destination(path);
        assertNotNull(path, cls);
        T activity = (T) Robolectric.buildActivity(cls, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void paramsSettingsStoreTheirPrefs() throws Exception {
        YtdParamsSettingActivity activity = open("/app/profile/paramsSetting");
        // the screen re-applies the stored values 100 ms after it starts
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        FrequencyBindingBase b = activity.binding;
        b.frequencySeekBar.setProgress(8);
        b.auscultationSeekBar.setProgress(4);
        b.fft4096Radio.performClick();
        b.duration20Radio.performClick();
        assertEquals("10", YTDPrefUtil.getString("KEY_FREQUENCY_RANGE_NUM"));
        assertEquals("5", YTDPrefUtil.getString("KEY_AUSCULTATION_POINT_NUM"));
        assertEquals("4096", YTDPrefUtil.getString("KEY_FFT_SIZE"));
        assertEquals("20", YTDPrefUtil.getString("KEY_SPECTROGRAM_DURATION"));
        // a new screen shows what was stored
        YtdParamsSettingActivity again = open("/app/profile/paramsSetting");
        assertTrue(again.binding.fft4096Radio.isChecked());
        assertTrue(again.binding.duration20Radio.isChecked());
    }

    @Test
    public void commonSettingsSwitchLanguageAndClearCache() throws Exception {
        YTDCommonActivity activity = open("/profile/setting/common");
        YtdCommonViewModel vm = (YtdCommonViewModel) activity.viewModel;
        vm.backCommand.execute();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.progressDialog.isShowing());
        activity.progressDialog.itemSelectionListener.onItemSelected(2);
        ShadowLooper.idleMainLooper();
        assertEquals("en", YTDLanguageManager.getInstance().getLanguageValue());

        YTDCommonActivity common = open("/profile/setting/common");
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
        assertTrue(shown, shown.startsWith(version));
    }
}
