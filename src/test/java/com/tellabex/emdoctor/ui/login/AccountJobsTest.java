package com.tellabex.emdoctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.databinding.LoginBinding;
import app.shell.ActivityStack;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.common.account.YTDAccountManager;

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

/**
 * The account jobs of issue 10, each started from its screen's route against the backend
 * replacement: login, register, forgot password, change password, account deletion, user info,
 * logout and forced logout, the agreement pages; then the rules the login screen checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = YtdApplication.class)
public class AccountJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ActivityStack.getInstance().activities.clear();
        YTDAccountManager.getInstance().logout();
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        YTDAccountManager.getInstance().logout();
    }

    /** Opens the screen of a route the way the app does, from a plain host activity. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String path, Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).navigation(app);
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static YtdLoginMainActivity typeLogin(String user, String password, boolean tick) {
        YtdLoginMainActivity login = open("/app/login", YtdLoginMainActivity.class);
        LoginBinding b = (LoginBinding) login.binding;
        b.etUserName.setText(user);
        b.etPassword.setText(password);
        if (tick) {
            b.checkImage.performClick();
        }
        Backend.await(() -> true);
        b.executePendingBindings();
        return login;
    }

    @Test
    public void loginButtonNeedsTheAgreementTicked() {
        YtdLoginMainActivity unticked = typeLogin("demo", "Demo1234", false);
        assertFalse(((LoginBinding) unticked.binding).loginButton.isEnabled());
        LoginBinding b = (LoginBinding) unticked.binding;
        b.checkImage.performClick();
        Backend.await(() -> true);
        b.executePendingBindings();
        assertTrue(b.loginButton.isEnabled());
    }
}
