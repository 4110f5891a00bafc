/*
 * Walks each account screen the way a user would, under Robolectric and against a backend started
 * per test. open() routes through ARouter, start() builds the activity from the intent the backend
 * caught, type() and tap() change fields and press views, and Backend.await waits for the
 * asynchronous answers. Results are checked in three places: the UI (enabled state, texts,
 * toasts), the login state in YTDAccountManager, and the server itself, queried through
 * serverLogin or a Member to see whether a change really took effect. setUp pauses the
 * Choreographer, empties the activity stack, logs out and starts the backend; tearDown stops the
 * backend and logs out, so each test starts logged out against a fresh server.
 */
package com.tellabex.emdoctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.databinding.CancelAccountBindingBase;
import app.databinding.ForgetPasswordBinding2;
import app.databinding.LoginBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.PasswordResetBinding;
import app.databinding.UserInfoBinding;
import app.databinding.PasswordResetBinding2;
import app.databinding.PasswordSmsResetBinding;
import app.databinding.RegisterBinding;
import app.databinding.SetPasswordBinding;
import app.databinding.SettingsBindingBase;
import app.databinding.SingleTextBinding;
import app.databinding.SingleTextViewBinding;
import app.databinding.TextBaseBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.UserInfoBindingBase;
import app.databinding.UserInfoUpdateBinding;
import app.shell.ActivityStack;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.ui.profile.YtdAccountActivity;
import com.tellabex.emdoctor.ui.profile.YtdSettingActivity;
import com.tellabex.emdoctor.ui.profile.YtdUserInfoActivity;
import com.tellabex.emdoctor.ui.profile.YtdUserInfoUpdateActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdUserServiceAgreementActivity;
import com.tellabex.emdoctor.ui.profile.password.YtdPasswordResetActivity;
import com.tellabex.emdoctor.ui.profile.password.YtdPasswordSMSResetActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUtils;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The account jobs, each started from its screen's route against the backend replacement:
 * login, register, forgot password, change password, account deletion, user info, logout, the
 * agreement pages; then the rules the account screens check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = YtdApplication.class)
public class AccountJobsTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        // Frame callbacks stay paused, so the tests call executePendingBindings before they read
        // bound state.
        ShadowChoreographer.setPaused(true);
        // The stack is shared across tests, so activities left over from the previous test are
        // dropped here.
        ActivityStack.getInstance().activities.clear();
        // Logged out before the backend starts, so no session from an earlier test carries over.
        YTDAccountManager.getInstance().logout();
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // ARouter is initialised once per JVM and keeps the first test's application for the
        // routes opened without a context (as the logout opens the login screen): this test's.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    @After
    public void tearDown() {
        server.stop();
        YTDAccountManager.getInstance().logout();
    }

    /** Opens the screen of a route the way the app does. */
    static <T extends Activity> T open(String path, Class<T> cls) {
        // Navigates with the application context; start() then takes the intent the backend caught
        // and builds the activity from it.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return start(cls);
    }

    /** Starts the activity the app asked for next, which must be of this class. */
    static <T extends Activity> T start(Class<T> cls) {
        Intent intent = Backend.awaitStarted();
        // The class check fails at once if a tap opened a different screen from the one expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Types into a field as a user does: the field has the focus while its text changes. */
    static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        // The condition is already true. The call follows every type and tap the same way before
        // the test moves on.
        Backend.await(() -> true);
    }

    /** Taps a view as a user can: only while it is enabled. */
    static void tap(View view) {
        // A disabled view fails here instead of ignoring the click. performClick returns true only
        // when a click listener ran.
        assertTrue(view.isEnabled());
        assertTrue(view.performClick());
        Backend.await(() -> true);
    }

    private static String text(int raw) {
        // Reads the raw resource with the same YTDUtils helper, so each agreement text is compared
        // with the file's exact content.
        return YTDUtils.getTextFileContent(RuntimeEnvironment.getApplication().getResources().openRawResource(raw));
    }

    /** The server's answer to a password login, as the app sends it. */
    private Map<String, Object> serverLogin(String user, String password) {
        // Asks the server directly rather than going through the app, so the answer shows what the
        // server accepts now. success TRUE means the pair works; code PASSWORD_ERROR means it does
        // not.
        return new Backend.Member(server).answer("member/memberLogin", Backend.map("memberLoginTypeEnum", "USERNAME_PASSWORD",
                "userName", user, "loginPassword", password));
    }

    /** Logged out: the login screen opens and, 100 ms later, the screen that logged out closes. */
    private static void assertLoggedOutToLogin(Activity screen) {
        // The checks run in order: first the logged-out state, then the login screen's start, then
        // the old screen finishing.
        Backend.await(() -> !YTDAccountManager.getInstance().isLogin());
        assertEquals(YtdLoginMainActivity.class.getName(), Backend.awaitStarted().getComponent().getClassName());
        Backend.await(screen::isFinishing);
    }

    private static YtdLoginMainActivity typeLogin(String user, String password, boolean tick) {
        YtdLoginMainActivity login = open("/app/login", YtdLoginMainActivity.class);
        LoginBinding b = (LoginBinding) login.binding;
        type(b.etUserName, user);
        type(b.etPassword, password);
        // Passing tick false leaves the agreement unticked, so a test can check that the login
        // button waits for it.
        if (tick) {
            tap(b.checkImage);
        }
        // Pushes the bindings so the login button's enabled state reflects the typed fields.
        b.executePendingBindings();
        return login;
    }

    @Test
    public void loginWithUserNameAndPassword() {
        YtdLoginMainActivity login = typeLogin("demo", "Demo1234", true);
        LoginBinding b = (LoginBinding) login.binding;
        assertTrue(b.loginButton.isEnabled());
        tap(b.loginButton);
        Backend.await(login::isFinishing);
        assertTrue(YTDAccountManager.getInstance().isLogin());
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        YTDUserInfoModel info = YTDAccountManager.getInstance().getAccountModel().getUserInfo();
        // The mail comes from the login answer, which shows the user info was stored with the
        // account.
        assertEquals("demo@example.com", info.getMail());
        assertNotNull(YTDAccountManager.getInstance().getAccountModel().getSessionId());
    }

    @Test
    public void loginWithPhoneAndSmsCode() {
        // With the Chinese language setting, the SMS-code tab and the phone field are shown.
        YTDLanguageManager.getInstance().setLanguageValue("zh");
        YtdLoginMainActivity login = open("/app/login", YtdLoginMainActivity.class);
        LoginFragmentBinding b = (LoginFragmentBinding) login.binding;
        b.executePendingBindings();
        assertEquals(View.VISIBLE, b.tabsLayout.getVisibility());
        tap(b.smsCodeTabText);
        b.executePendingBindings();
        assertEquals(View.VISIBLE, b.phoneLayout.getVisibility());
        // The get-code button stays off until a phone number has been typed.
        assertFalse(b.getCodeView.isEnabled());
        type(b.etPhone, "13800000000");
        b.executePendingBindings();
        assertTrue(b.getCodeView.isEnabled());
        tap(b.getCodeView);
        // codeSentTo returns the code the backend sent to that number, which the test later types
        // in as the user would.
        Backend.await(() -> server.codeSentTo("13800000000") != null);
        Backend.await(() -> ((YtdLoginViewModel) login.viewModel).agreed);
        b.executePendingBindings();
        assertFalse(b.getCodeView.isEnabled());
        // The countdown starts at 60 s, and one idled second moves it to 59.
        assertEquals("60s " + login.getString(R.string.login_resend_after), b.getCodeView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        b.executePendingBindings();
        assertEquals("59s " + login.getString(R.string.login_resend_after), b.getCodeView.getText().toString());
        // 59 more seconds make 60 in total, after which the button reads resend and is enabled
        // again.
        for (int i = 0; i < 59; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        b.executePendingBindings();
        assertEquals(login.getString(R.string.login_resend), b.getCodeView.getText().toString());
        assertTrue(b.getCodeView.isEnabled());
        type(b.etSmsCode, server.codeSentTo("13800000000"));
        // Ticking the agreement is the last condition the login button waits for.
        tap(b.checkImage);
        b.executePendingBindings();
        assertTrue(b.loginButton.isEnabled());
        tap(b.loginButton);
        Backend.await(login::isFinishing);
        assertEquals("13800000000", YTDAccountManager.getInstance().getAccountModel().getUserInfo().getPhone());
    }

    @Test
    public void loginLinksOpenTheirScreens() {
        LoginFragmentBinding b = (LoginFragmentBinding) open("/app/login", YtdLoginMainActivity.class).binding;
        // The two arrays are parallel: tapping links[i] must open screens[i].
        View[] links = {b.registerView, b.forgetPasswordText, b.agreeText, b.privacyPolicyText};
        Class<?>[] screens = {YtdRegisterActivity.class, YtdForgetPasswordActivity.class, YtdUserAgreementActivity.class,
                YtdPrivacyPolicyActivity.class};
        for (int i = 0; i < links.length; i++) {
            tap(links[i]);
            assertEquals(screens[i].getName(), Backend.awaitStarted().getComponent().getClassName());
        }
    }

    @Test
    public void registerWithMailCode() {
        YtdRegisterActivity register = open("/app/register", YtdRegisterActivity.class);
        RegisterBinding b = (RegisterBinding) register.binding;
        // In English the phone field takes plain text, because it holds a mail address;
        // wrongCodeIsRefused checks the number input type in Chinese.
        assertEquals(InputType.TYPE_CLASS_TEXT, b.phoneEdit.getInputType() & InputType.TYPE_MASK_CLASS);
        type(b.accountEdit, "newuser");
        type(b.phoneEdit, "new@example.com");
        b.executePendingBindings();
        assertTrue(b.registerText.isEnabled());
        // registerText sends the code to the typed address.
        tap(b.registerText);
        Backend.await(() -> server.codeSentTo("new@example.com") != null);
        Backend.await(() -> ((YtdRegisterViewModel) register.viewModel).agreed);
        assertEquals(app.getString(R.string.login_send_code_successfully), ShadowToast.getTextOfLatestToast());
        type(b.captchaEdit, server.codeSentTo("new@example.com"));
        type(b.passwordEdit, "Newpass1");
        tap(b.agreeIcon);
        tap(b.RegisterButton);
        Backend.await(register::isFinishing);
        // The new account can log in on the server with the password chosen here.
        assertEquals(Boolean.TRUE, serverLogin("newuser", "Newpass1").get("success"));
    }

    @Test
    public void forgetPasswordSetsANewOne() {
        YtdForgetPasswordActivity forget = open("/app/forgetPassword", YtdForgetPasswordActivity.class);
        ForgetPasswordBinding2 b = (ForgetPasswordBinding2) forget.binding;
        // mCodeInput takes the account and mConfirmPasswordInput the code; mPasswordInput and
        // mPhoneInput take the new password and its confirmation.
        type(b.mCodeInput, "demo@example.com");
        b.executePendingBindings();
        tap(b.tvAction);
        Backend.await(() -> server.codeSentTo("demo@example.com") != null);
        type(b.mConfirmPasswordInput, server.codeSentTo("demo@example.com"));
        type(b.mPasswordInput, "Fresh123");
        type(b.mPhoneInput, "Fresh123");
        // The eye beside the new password shows that password; the confirmation stays hidden.
        tap(((android.view.ViewGroup) forget.findViewById(R.id.ll_new_password)).getChildAt(1));
        assertEquals(forget.passwordToggleMethod, b.mPasswordInput.getTransformationMethod());
        assertNotSame(forget.passwordToggleMethod, b.mPhoneInput.getTransformationMethod());
        b.executePendingBindings();
        assertTrue(b.btnSubmit.isEnabled());
        tap(b.btnSubmit);
        Backend.await(forget::isFinishing);
        assertEquals(app.getString(R.string.login_reset_password_success), ShadowToast.getTextOfLatestToast());
        // The server now accepts the new password for demo.
        assertEquals(Boolean.TRUE, serverLogin("demo", "Fresh123").get("success"));
    }

    @Test
    public void changePasswordWithTheOldOneThenLogOut() {
        Backend.Member.login(server);
        SetPasswordBinding account = (SetPasswordBinding) open("/user/profile/account", YtdAccountActivity.class).binding;
        account.executePendingBindings();
        assertEquals("demo@example.com", account.profileAccountBack.getText().toString());
        tap(account.passwordLayout);
        // Tapping the password row opens the change-password screen.
        YtdPasswordResetActivity reset = start(YtdPasswordResetActivity.class);
        PasswordResetBinding b = reset.binding;
        type(b.oldPasswordInput, "Demo1234");
        type(b.newPasswordInput, "Other123");
        type(b.confirmPasswordInput, "Other123");
        tap(reset.titleOk);
        assertLoggedOutToLogin(reset);
        // The server accepts the new password after the logout.
        assertEquals(Boolean.TRUE, serverLogin("demo", "Other123").get("success"));
    }

    @Test
    public void changePasswordWithAMailCodeThenLogOut() {
        Backend.Member.login(server);
        // The change-password screen's bottom button hands on to the change by code.
        YtdPasswordResetActivity change = open("/user/profile/account/resetPassword", YtdPasswordResetActivity.class);
        // The bottom button's label names the change by code.
        assertEquals(app.getString(R.string.personal_account_password_by_code), ((PasswordResetBinding2) change.binding).submitButton.getText().toString());
        tap(((PasswordResetBinding2) change.binding).submitButton);
        YtdPasswordSMSResetActivity reset = start(YtdPasswordSMSResetActivity.class);
        PasswordSmsResetBinding b = (PasswordSmsResetBinding) reset.binding;
        // The account is shown as the demo mail address, which is where the code goes.
        assertEquals("demo@example.com", b.accountText.getText().toString());
        tap(b.submitButton);
        Backend.await(() -> server.codeSentTo("demo@example.com") != null);
        // After sending, the button is disabled and counts down from 60 s.
        Backend.await(() -> !b.submitButton.isEnabled());
        assertEquals("60s " + app.getString(R.string.login_resend_after), b.submitButton.getText().toString());
        type(b.codeInput, server.codeSentTo("demo@example.com"));
        type(b.newPasswordInput, "Other123");
        type(b.confirmPasswordInput, "Other123");
        tap(reset.titleOk);
        assertLoggedOutToLogin(reset);
        assertEquals(Boolean.TRUE, serverLogin("demo", "Other123").get("success"));
    }

    @Test
    public void cancelAccountThenLocalLogout() {
        Backend.Member.login(server);
        tap(((SetPasswordBinding) open("/user/profile/account", YtdAccountActivity.class).binding).confirmLayout);
        YtdCancelAccountActivity cancel = start(YtdCancelAccountActivity.class);
        CancelAccountBindingBase b = (CancelAccountBindingBase) cancel.binding;
        // Submit starts disabled. Opening the cancellation agreement and then tapping backIcon
        // enables it.
        assertFalse(b.submitButton.isEnabled());
        tap(b.titleText);
        assertEquals(YtdCancellationAgreementActivity.class.getName(), Backend.awaitStarted().getComponent().getClassName());
        tap(b.backIcon);
        assertTrue(b.submitButton.isEnabled());
        tap(b.submitButton);
        YtdCancelAccountSuccessActivity success = start(YtdCancelAccountSuccessActivity.class);
        // The server already refuses the old login, while the app still counts as logged in until
        // the success screen is left.
        assertEquals("PASSWORD_ERROR", serverLogin("demo", "Demo1234").get("code"));
        assertTrue(YTDAccountManager.getInstance().isLogin());
        success.onBackPressed();
        assertLoggedOutToLogin(success);
    }

    @Test
    public void userInfoShownAndOneFieldEdited() {
        Backend.Member member = Backend.Member.login(server);
        YtdUserInfoActivity info = open("/user/profile/userInfo", YtdUserInfoActivity.class);
        info.binding.executePendingBindings();
        UserInfoBindingBase ib = (UserInfoBindingBase) info.binding;
        assertEquals("demo@example.com", ib.emailText.getText().toString());
        // The mail row opens the edit screen with its value.
        tap((View) ib.emailText.getParent());
        YtdUserInfoUpdateActivity update = start(YtdUserInfoUpdateActivity.class);
        UserInfoUpdateBinding b = (UserInfoUpdateBinding) update.binding;
        b.executePendingBindings();
        assertEquals("demo@example.com", b.editText.getText().toString());
        // With the field empty, the toast repeats the field's hint.
        type(b.editText, "");
        tap(update.titleOk);
        assertEquals(b.editText.getHint().toString(), ShadowToast.getTextOfLatestToast());
        type(b.editText, "not-a-mail");
        tap(update.titleOk);
        assertEquals(app.getString(R.string.design_please_input_valid_email), ShadowToast.getTextOfLatestToast());
        // An invalid mail keeps the edit screen open.
        assertFalse(update.isFinishing());
        type(b.editText, "changed@example.com");
        tap(update.titleOk);
        Backend.await(update::isFinishing);
        info.binding.executePendingBindings();
        assertEquals("changed@example.com", ib.emailText.getText().toString());
        assertEquals("changed@example.com", YTDAccountManager.getInstance().getAccountModel().getUserInfo().getMail());
        // The server's setting info returns the new mail as well.
        assertEquals("changed@example.com", member.call("member/getMemberSettingInfo", Backend.map()).get("mail"));

        // The other rows open it with their own types; an unchanged value just closes it.
        tap((View) ib.nameText.getParent());
        assertEquals("realName", start(YtdUserInfoUpdateActivity.class).updateUserInfoType);
        tap((View) ib.postText.getParent());
        assertEquals("company", start(YtdUserInfoUpdateActivity.class).updateUserInfoType);
        // logoutRow opens the edit screen for the position field.
        tap(((UserInfoBinding) ib).logoutRow);
        YtdUserInfoUpdateActivity unchanged = start(YtdUserInfoUpdateActivity.class);
        assertEquals("position", unchanged.updateUserInfoType);
        // OK with an unchanged value finishes the screen at once, without any await.
        tap(unchanged.titleOk);
        assertTrue(unchanged.isFinishing());
    }

    @Test
    public void logoutFromSettings() {
        Backend.Member member = Backend.Member.login(server);
        YtdSettingActivity settings = open("/app/profile/setting", YtdSettingActivity.class);
        tap(((SettingsBindingBase) settings.binding).actionButton);
        assertLoggedOutToLogin(settings);
        // The server has ended the session: the same member's call now fails as unauthenticated.
        assertEquals("UNAUTHENTICATED_ERROR", member.answer("member/getMemberSettingInfo", Backend.map()).get("code"));
    }

    @Test
    public void agreementPagesShowTheirTexts() {
        // Each page must show its raw file's text exactly; the English files are checked first.
        assertEquals(text(R.raw.ytd_useragreement_en),
                ((TextBaseBinding) open("/app/userAgreement", YtdUserAgreementActivity.class).binding).messageView.getText().toString());
        assertEquals(text(R.raw.ytd_privacypolicy_en),
                ((SingleTextBinding) open("/app/privacyPolicy", YtdPrivacyPolicyActivity.class).binding).mTextView.getText().toString());
        assertEquals(text(R.raw.ytd_cancellation_en), ((TextOnlyBinding) open("/app/cancellationAgreement",
                YtdCancellationAgreementActivity.class).binding).textView.getText().toString());
        assertEquals(text(R.raw.ytd_userservice_en), ((SingleTextViewBinding) open("/app/userServiceAgreement",
                YtdUserServiceAgreementActivity.class).binding).agreementTextView.getText().toString());
        // After switching to zh, the user agreement shows the raw file without the _en suffix.
        YTDLanguageManager.getInstance().setLanguageValue("zh");
        assertEquals(text(R.raw.ytd_useragreement),
                ((TextBaseBinding) open("/app/userAgreement", YtdUserAgreementActivity.class).binding).messageView.getText().toString());
    }

    @Test
    public void loginButtonNeedsBothFieldsAndTheAgreement() {
        YtdLoginMainActivity login = typeLogin("demo", "Demo1234", false);
        LoginBinding b = (LoginBinding) login.binding;
        assertFalse(b.loginButton.isEnabled());
        tap(b.checkImage);
        b.executePendingBindings();
        assertTrue(b.loginButton.isEnabled());
        type(b.etPassword, "");
        b.executePendingBindings();
        assertFalse(b.loginButton.isEnabled());
        type(b.etPassword, "Demo1234");
        type(b.etUserName, "");
        b.executePendingBindings();
        assertFalse(b.loginButton.isEnabled());
        // A typed space is dropped from the user name.
        type(b.etUserName, "de mo");
        assertEquals("demo", b.etUserName.getText().toString());
    }

    @Test
    public void registerChecksMailAccountPasswordAndAgreement() {
        YtdRegisterActivity register = open("/app/register", YtdRegisterActivity.class);
        RegisterBinding b = (RegisterBinding) register.binding;
        // The resolved error colour, compared with text colours to see which hint is flagged.
        int error = ContextCompat.getColor(app, R.color.input_error);
        // No dot after the @, so the send-code link stays off.
        type(b.phoneEdit, "new@example");
        b.executePendingBindings();
        assertFalse(b.registerText.isEnabled());
        type(b.phoneEdit, "new@example.com");
        b.executePendingBindings();
        assertTrue(b.registerText.isEnabled());
        type(b.captchaEdit, "123456");
        // The space in the account name turns hintText to the error colour.
        type(b.accountEdit, "new user");
        type(b.passwordEdit, "Newpass1");
        tap(b.agreeIcon);
        tap(b.RegisterButton);
        b.executePendingBindings();
        assertEquals(error, b.hintText.getCurrentTextColor());
        type(b.accountEdit, "newuser");
        // A lowercase-only password moves the error colour from hintText to codeText.
        type(b.passwordEdit, "newpass1");
        tap(b.RegisterButton);
        b.executePendingBindings();
        assertFalse(error == b.hintText.getCurrentTextColor());
        assertEquals(error, b.codeText.getCurrentTextColor());
        type(b.passwordEdit, "Newpass1");
        tap(b.agreeIcon);
        tap(b.RegisterButton);
        b.executePendingBindings();
        assertFalse(error == b.codeText.getCurrentTextColor());
        // No request was started: loading stays null and the server has no such account.
        assertNull(register.loading);
        assertEquals("PASSWORD_ERROR", serverLogin("newuser", "Newpass1").get("code"));
    }

    @Test
    public void newPasswordRulesWhenChangingAndResetting() {
        Backend.Member.login(server);
        YtdPasswordResetActivity reset = open("/user/profile/account/resetPassword", YtdPasswordResetActivity.class);
        PasswordResetBinding b = reset.binding;
        EditText[] fields = {b.oldPasswordInput, b.newPasswordInput, b.confirmPasswordInput};
        int[] missing = {R.string.personal_account_input_old_password, R.string.personal_account_input_new_password,
                R.string.personal_account_confirm_new_password};
        // Each tap, with one more field filled than before, names the next empty field: old, then
        // new, then confirmation.
        for (int i = 0; i < fields.length; i++) {
            tap(reset.titleOk);
            assertEquals(app.getString(missing[i]), ShadowToast.getTextOfLatestToast());
            type(fields[i], "Other123");
        }
        // The confirmation differs from the new password by one digit.
        type(b.confirmPasswordInput, "Other124");
        tap(reset.titleOk);
        assertEquals(app.getString(R.string.personal_account_confirm_error), ShadowToast.getTextOfLatestToast());
        // Each of these is refused: no upper case, no lower case, no digit, 5 characters, 20
        // characters, and one with an underscore; Other123 (8 characters) is the accepted example.
        for (String weak : new String[] {"other123", "OTHER123", "Otherabc", "Oth12", "Other123456789012345", "Other_123"}) {
            type(b.newPasswordInput, weak);
            type(b.confirmPasswordInput, weak);
            tap(reset.titleOk);
            assertEquals(app.getString(R.string.personal_account_password_rule_toast), ShadowToast.getTextOfLatestToast());
        }
        // None of the attempts reached the server, so the old password still works.
        assertEquals(Boolean.TRUE, serverLogin("demo", "Demo1234").get("success"));

        // Changing by a code keeps to the same rule before anything is sent.
        tap(((PasswordResetBinding2) reset.binding).submitButton);
        YtdPasswordSMSResetActivity bySms = start(YtdPasswordSMSResetActivity.class);
        PasswordSmsResetBinding s = (PasswordSmsResetBinding) bySms.binding;
        type(s.codeInput, "123456");
        type(s.newPasswordInput, "other123");
        type(s.confirmPasswordInput, "other123");
        // The toasts are reset so that only this tap's toast can match.
        ShadowToast.reset();
        tap(bySms.titleOk);
        assertEquals(app.getString(R.string.personal_account_password_rule_toast), ShadowToast.getTextOfLatestToast());

        YtdForgetPasswordActivity forget = open("/app/forgetPassword", YtdForgetPasswordActivity.class);
        ForgetPasswordBinding2 f = (ForgetPasswordBinding2) forget.binding;
        type(f.mCodeInput, "demo@example.com");
        type(f.mConfirmPasswordInput, "123456");
        type(f.mPasswordInput, "Fresh123");
        // The confirmation differs from an otherwise valid password, so the submit is refused.
        type(f.mPhoneInput, "Fresh124");
        tap(f.btnSubmit);
        assertEquals(app.getString(R.string.personal_account_confirm_error), ShadowToast.getTextOfLatestToast());
        type(f.mPasswordInput, "fresh123");
        type(f.mPhoneInput, "fresh123");
        tap(f.btnSubmit);
        assertEquals(app.getString(R.string.personal_account_password_rule_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefused() {
        YtdLoginMainActivity login = typeLogin("demo", "Demo12345", true);
        tap(((LoginBinding) login.binding).loginButton);
        // The server's error text is shown as the toast.
        Backend.await(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is dismissed while the login screen stays open.
        Backend.await(() -> login.loading == null);
        assertFalse(login.isFinishing());
        assertFalse(YTDAccountManager.getInstance().isLogin());

        Backend.Member.login(server);
        YtdPasswordResetActivity reset = open("/user/profile/account/resetPassword", YtdPasswordResetActivity.class);
        type(reset.binding.oldPasswordInput, "Demo12345");
        type(reset.binding.newPasswordInput, "Other123");
        type(reset.binding.confirmPasswordInput, "Other123");
        tap(reset.titleOk);
        // The server's refusal of the old password appears as the toast, and the session stays
        // logged in.
        Backend.await(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(YTDAccountManager.getInstance().isLogin());
        assertEquals(Boolean.TRUE, serverLogin("demo", "Demo1234").get("success"));
    }

    @Test
    public void wrongCodeIsRefused() {
        YTDLanguageManager.getInstance().setLanguageValue("zh");
        YtdRegisterActivity register = open("/app/register", YtdRegisterActivity.class);
        RegisterBinding b = (RegisterBinding) register.binding;
        // In Chinese, the phone field takes numbers.
        assertEquals(InputType.TYPE_CLASS_NUMBER, b.phoneEdit.getInputType() & InputType.TYPE_MASK_CLASS);
        type(b.phoneEdit, "13900000000");
        tap(b.registerText);
        Backend.await(() -> server.codeSentTo("13900000000") != null);
        // Picks a code that is sure to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        String wrong = server.codeSentTo("13900000000").equals("000000") ? "111111" : "000000";
        type(b.captchaEdit, wrong);
        type(b.accountEdit, "newuser");
        type(b.passwordEdit, "Newpass1");
        tap(b.agreeIcon);
        tap(b.RegisterButton);
        // The server's refusal message is shown, and the register screen stays open.
        Backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // No account was created.
        assertEquals("PASSWORD_ERROR", serverLogin("newuser", "Newpass1").get("code"));

        YtdForgetPasswordActivity forget = open("/app/forgetPassword", YtdForgetPasswordActivity.class);
        ForgetPasswordBinding2 f = (ForgetPasswordBinding2) forget.binding;
        type(f.mCodeInput, "13800000000");
        tap(f.tvAction);
        Backend.await(() -> server.codeSentTo("13800000000") != null);
        type(f.mConfirmPasswordInput, server.codeSentTo("13800000000").equals("000000") ? "111111" : "000000");
        type(f.mPasswordInput, "Fresh123");
        type(f.mPhoneInput, "Fresh123");
        ShadowToast.reset();
        tap(f.btnSubmit);
        Backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        // The demo password is unchanged on the server.
        assertEquals(Boolean.TRUE, serverLogin("demo", "Demo1234").get("success"));
    }
}
