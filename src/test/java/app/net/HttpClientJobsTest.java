/*
 * Drives real HttpClient requests against the local backend replacement under Robolectric and
 * checks what the app's callbacks leave behind: preference values, cached files, toasts, the
 * account state and the next started screen. Each request gets a TaskCompletionSource that the
 * callback completes, and the private await idles the main looper until its task is done. setUp
 * gives every test a fresh server and a signed-out app with no tracked screens.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.tellabex.emdoctor.Backend;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.ui.profile.YtdAboutUsActivity;
import com.tellabex.emdoctor.viewmodel.YtdTabbarViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDPrefUtil;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dispatch.AdvertCallback;
import app.dispatch.UploadDeviceIdCallback;
import app.dispatch.UserInfoCallback;
import app.shell.ActivityStack;
import app.shell.BehaviorTracker;
import backend.BackendServer;
import bolts.Task;
import bolts.TaskCompletionSource;
import callback.VersionUpdateCallback;
import login.LoginAccountCallback;

/**
 * The backend groups no screen test reaches (version check, adverts, install count and operation
 * events), called through the app's HttpClient and callback classes as the app calls them; then
 * the failures HttpCallback handles: the server's error message, the forced logout on an ended
 * session, and the transport failures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = YtdApplication.class)
public class HttpClientJobsTest {

    private static final String SERVICE = "portal/motorNoiseAnalyzer/service/";

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        // Cleared together with the login so each test starts with no tracked screens and no
        // session.
        ActivityStack.getInstance().activities.clear();
        YTDAccountManager.getInstance().logout();
        // Started before anything asks for the base URL, since start writes the server's address
        // into the app's preferences.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        YTDAccountManager.getInstance().logout();
    }

    /** The tab bar's version check: the app's version code against the server's, the text in the app's language. */
    @Test
    public void theVersionCheckAnswersByTheAppsVersionCode() throws Exception {
        // At the app's real version code no update is offered; the model's title field carries the
        // answer's kind.
        assertEquals("NO", versionCheck().title);

        // An install older than the oldest version the server supports must update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        YtdTabbarViewModel english = versionCheck();
        assertEquals("FORCE", english.title);
        // selectedIcon and normalIcon carry the download link and the message text, which is what
        // these asserts read.
        assertEquals(server.baseUrl() + "static/emdoctor-1.0.apk", english.selectedIcon);
        // The language stays switched for the rest of the test, so the next check asks for the
        // Chinese text.
        YTDLanguageManager.getInstance().setLanguageValue("zh");
        YtdTabbarViewModel chinese = versionCheck();
        assertEquals("FORCE", chinese.title);
        assertTrue(chinese.normalIcon, chinese.normalIcon.contains("版本"));
        assertNotEquals(english.normalIcon, chinese.normalIcon);
    }

    /** The tab bar's advert: the one of the app's language is kept and its picture fetched into the cache. */
    @Test
    public void theAdvertOfTheAppsLanguageIsKeptAndItsPictureCached() {
        advert();
        // The kept advert is stored as JSON text under KEY_ADVERT_DATA.
        JSONObject kept = JSON.parseObject(YTDPrefUtil.getString("KEY_ADVERT_DATA"));
        assertEquals("EN_US", kept.getString("language"));
        assertEquals(server.baseUrl() + "static/advert_index.png", kept.getString("dataUrl"));
        File dir = new File(app.getCacheDir(), "YTDDocumentFile");
        // The picture is fetched in the background, so the test waits for exactly one
        // advert_index_ file with a .png ending; a second file would mean the picture was stored
        // twice.
        Backend.await(() -> {
            String[] names = dir.list();
            return names != null && names.length == 1 && names[0].startsWith("advert_index_") && names[0].endsWith(".png");
        });

        // After the switch the same call keeps the Chinese entry in place of the English one.
        YTDLanguageManager.getInstance().setLanguageValue("zh");
        advert();
        assertEquals("ZH_CN", JSON.parseObject(YTDPrefUtil.getString("KEY_ADVERT_DATA")).getString("language"));
    }

    /**
     * The install is counted once (the tab bar's call sets KEY_UPLOAD_DEVICE_ID); the online time and
     * recordings go up at most once an hour and are cleared once the server has them.
     */
    @Test
    public void theInstallIsCountedAndOperationEventsUploadedHourly() {
        TaskCompletionSource installed = new TaskCompletionSource();
        // The request goes straight through HttpClient with the tab bar's callback, so no screen
        // needs to be open.
        HttpClient.getInstance().request(app, SERVICE + "member/saveMnaInstallNum", null, new UploadDeviceIdCallback(installed));
        assertEquals(Boolean.TRUE, await(installed));
        assertTrue(YTDPrefUtil.getBoolean("KEY_UPLOAD_DEVICE_ID"));
        Backend.Member member = Backend.Member.login(server);
        // The member's own call is the second install, so 2 shows the app's call was counted once;
        // Gson reads JSON numbers in a Map as Double, hence the double compare.
        assertEquals(2.0, ((Number) member.call("member/saveMnaInstallNum", Backend.map()).get("installNum")).doubleValue(), 0);

        // Signed in and in the foreground for 90 s with a screen open; the last upload was two hours ago.
        Robolectric.buildActivity(YtdAboutUsActivity.class).setup();
        BehaviorTracker tracker = BehaviorTracker.BehaviorSingletonHolder.INSTANCE;
        tracker.isRecording = true;
        // lastTickTime is static and set 90 s back, so the online time since the last tick is at
        // least 90 s when the event is recorded.
        BehaviorTracker.lastTickTime = System.currentTimeMillis() - 90_000;
        // An upload time two hours back puts the last upload past the hourly limit, so the next
        // event uploads at once.
        tracker.behavior.setUploadTime(System.currentTimeMillis() - 2 * 3600_000L);
        tracker.recordSoundEvent();
        // The recording list empties only after the server has the upload, so the wait ends on the
        // server's answer, not on the request.
        Backend.await(() -> tracker.behavior.getSoundRecording().isEmpty());
        assertEquals(0, tracker.behavior.getOnlineDuration());
        // An empty operation event adds nothing, so the answer shows the totals the app's upload
        // left on the server.
        Map<String, Object> seen = member.call("member/saveOperationEvent", Backend.map("operationEvent", Backend.map()));
        assertEquals(1, ((Number) seen.get("soundRecordingNum")).intValue());
        // At least 90, since real time passes between setting the tick and the upload.
        assertTrue(((Number) seen.get("onlineDuration")).longValue() >= 90);

        // Within the hour a recording is only kept.
        tracker.recordSoundEvent();
        // A condition that is already true still idles the looper one frame, which lets any work
        // the event posted run before the checks.
        Backend.await(() -> true);
        assertEquals(1, tracker.behavior.getSoundRecording().size());
        seen = member.call("member/saveOperationEvent", Backend.map("operationEvent", Backend.map()));
        assertEquals(1, ((Number) seen.get("soundRecordingNum")).intValue());
    }

    /** A failure answer shows the server's message in the app's language; the caller is told it failed. */
    @Test
    public void aWrongPasswordOrAMissingFieldShowsTheServersMessage() throws Exception {
        // Each failure completes the callback with FALSE and toasts the text the server answered
        // with.
        assertEquals(Boolean.FALSE, login("demo", "Wrong1234"));
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(YTDAccountManager.getInstance().isLogin());

        // Passing null leaves loginPassword out of the body entirely, which the server answers
        // with its parameter error.
        assertEquals(Boolean.FALSE, login("demo", null));
        assertEquals("Invalid parameters", ShadowToast.getTextOfLatestToast());

        // The language goes with each request, so the same wrong password now gets the server's
        // Chinese message.
        YTDLanguageManager.getInstance().setLanguageValue("zh");
        assertEquals(Boolean.FALSE, login("demo", "Wrong1234"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        // A good login after the failures shows they left nothing behind that blocks signing in.
        assertEquals(Boolean.TRUE, login("demo", "Demo1234"));
        assertTrue(YTDAccountManager.getInstance().isLogin());
    }

    /** A session the server no longer knows: UNAUTHENTICATED_ERROR logs the app out and opens the login. */
    @Test
    public void anEndedSessionLogsTheAppOutToTheLogin() {
        // Member.login stores the session in the app's account manager, and the server-side logout
        // then ends it, so the app holds a session the server no longer knows.
        Backend.Member member = Backend.Member.login(server);
        member.call("member/memberLogout", Backend.map());
        // Earlier starts are cleared so awaitStarted returns the screen that the logout opens.
        shadowOf(app).clearNextStartedActivities();

        TaskCompletionSource info = new TaskCompletionSource();
        HttpClient.getInstance().request(app, SERVICE + "member/getMemberSettingInfo", null, new UserInfoCallback(info));
        assertEquals(Boolean.FALSE, await(info));
        // Besides the FALSE result, the forced logout toasts, clears the account and starts the
        // login screen.
        assertEquals("Your session has ended, please log in again", ShadowToast.getTextOfLatestToast());
        assertFalse(YTDAccountManager.getInstance().isLogin());
        Intent login = Backend.awaitStarted();
        assertEquals(YtdLoginMainActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * No server: the network message. A path the server doesn't serve (HTTP 404), or a page that is
     * not JSON: the data message.
     * A call whose screen is closed before it answers: cancelled, nothing shown, no answer.
     */
    @Test
    public void transportFailuresShowTheirMessageAndAClosedScreensCallIsDropped() throws Exception {
        // With the server stopped the connection is refused, which is the network-error case.
        server.stop();
        TaskCompletionSource noServer = new TaskCompletionSource();
        HttpClient.getInstance().request(app, SERVICE + "member/saveMnaInstallNum", null, new UploadDeviceIdCallback(noServer));
        assertEquals(Boolean.FALSE, await(noServer));
        assertEquals(app.getString(R.string.pub_network_error_need_check), ShadowToast.getTextOfLatestToast());

        // A fresh server on a new free port; start writes its address into the preferences again.
        server = Backend.start();
        TaskCompletionSource unknown = new TaskCompletionSource();
        HttpClient.getInstance().request(app, SERVICE + "member/noSuchPath", null, new UploadDeviceIdCallback(unknown));
        assertEquals(Boolean.FALSE, await(unknown));
        assertEquals(app.getString(R.string.pub_date_request_error), ShadowToast.getTextOfLatestToast());
        // The failed call must not mark the install as counted.
        assertFalse(YTDPrefUtil.getBoolean("KEY_UPLOAD_DEVICE_ID"));

        // A page that is not JSON, as a network's sign-in page answers with HTTP 200: the data message.
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path answers 200 with the same HTML page, so the request's path doesn't matter.
        page.createContext("/", exchange -> {
            byte[] html = "<html><body>Sign in to this network</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        page.start();
        try {
            YTDPrefUtil.setValue(HttpClient.BASE_URL_KEY, "http://127.0.0.1:" + page.getAddress().getPort() + "/");
            // The toast is reset because the 404 case above left the same message, which would
            // otherwise pass this check without a new toast.
            ShadowToast.reset();
            TaskCompletionSource notJson = new TaskCompletionSource();
            HttpClient.getInstance().request(app, SERVICE + "member/saveMnaInstallNum", null, new UploadDeviceIdCallback(notJson));
            assertEquals(Boolean.FALSE, await(notJson));
            assertEquals(app.getString(R.string.pub_date_request_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped in finally so the port is released even when an assert fails.
            page.stop(0);
        }

        // A server that takes the call and never answers; the screen is closed meanwhile.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            silent.setSoTimeout(10_000);
            YTDPrefUtil.setValue(HttpClient.BASE_URL_KEY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            ActivityController<YtdAboutUsActivity> screen = Robolectric.buildActivity(YtdAboutUsActivity.class).setup();
            ShadowToast.reset();
            TaskCompletionSource dropped = new TaskCompletionSource();
            // The screen, not the application, is the request's context, so closing the screen is
            // what cancels the call.
            HttpClient.getInstance().request(screen.get(), SERVICE + "member/saveMnaInstallNum", null, new UploadDeviceIdCallback(dropped));
            try (Socket taken = silent.accept()) {
                taken.setSoTimeout(10_000);
                screen.pause().stop().destroy();
                // The cancelled call closes its connection; its failure then comes back to the main thread.
                while (taken.getInputStream().read() != -1) {
                    continue;
                }
                // The short sleep gives the client's failure time to be posted before the looper
                // is idled.
                Thread.sleep(100);
                Backend.await(() -> true);
                // Not completed: the callback of a cancelled call never runs, so nothing is
                // toasted either.
                assertFalse(dropped.getTask().isCompleted());
                assertNull(ShadowToast.getTextOfLatestToast());
                // An empty call map shows no entry for the cancelled call is left behind.
                assertTrue(HttpClient.getInstance().callRegistry.callMap.isEmpty());
            }
        }
    }

    private YtdTabbarViewModel versionCheck() {
        YtdTabbarViewModel model = new YtdTabbarViewModel(app);
        TaskCompletionSource done = new TaskCompletionSource();
        HttpClient.getInstance().request(app, SERVICE + "member/appVersionUpdate", null, new VersionUpdateCallback(model, done));
        assertEquals(Boolean.TRUE, await(done));
        return model;
    }

    private void advert() {
        TaskCompletionSource done = new TaskCompletionSource();
        HttpClient.getInstance().request(app, SERVICE + "nonbusiness/queryAppAdByAdType", Backend.map("adType", "APP_INDEX"),
                new AdvertCallback(app, System.currentTimeMillis(), done));
        assertEquals(Boolean.TRUE, await(done));
    }

    /** The login call as the login screen makes it (user name and password). */
    private Object login(String userName, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        if (password != null) {
            params.put("loginPassword", password);
        }
        params.put("memberLoginTypeEnum", "USERNAME_PASSWORD");
        TaskCompletionSource done = new TaskCompletionSource();
        // Sent with post, unlike the other calls here, which go through request.
        HttpClient.getInstance().post(app, SERVICE + "member/memberLogin", params, new LoginAccountCallback(done));
        return await(done);
    }

    private static Object await(TaskCompletionSource source) {
        Task<?> task = source.getTask();
        // Waits on completion, so a callback that never completes fails the test after the
        // ten-second limit in Backend.await.
        Backend.await(task::isCompleted);
        return task.getResult();
    }
}
