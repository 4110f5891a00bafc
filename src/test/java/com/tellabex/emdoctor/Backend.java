/*
 * Shared helpers for the screen and client tests. start launches the backend replacement and
 * writes its address into the app's default preferences; await, awaitStarted, tap, row and
 * loadMore drive Robolectric's paused main looper so answers from OkHttp's threads and posted UI
 * work get their turn; Member talks to the server directly over HttpURLConnection, with its own
 * session, to seed data and read back what the app did.
 */
package com.tellabex.emdoctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.Gson;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDLanguageManager;

import backend.BackendServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: the backend replacement on a free port of 127.0.0.1, with the app's base-URL
 * preference pointed at it; a wait that lets the app run while answers come in; a member of
 * that server, signed in the way the app stores a login.
 */
public final class Backend {

    public static final String BASE_URL_KEY = "MOTOR_NOISE_ANALYZER_BASE_URL";
    private static final String SERVICE = "portal/motorNoiseAnalyzer/service/";

    private Backend() {
    }

    /** Starts the server and points the app at it; call before the screen under test starts. */
    public static BackendServer start() {
        // Port 0 lets the server take any free port, so its baseUrl is only known after it starts.
        BackendServer server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        // packageName_preferences is the default shared-preferences file; commit writes it
        // synchronously, so the URL is there before the app reads it.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString(BASE_URL_KEY, server.baseUrl()).commit();
        return server;
    }

    /**
     * Lets the app run until the condition holds (HTTP answers come in on OkHttp's threads), moving
     * the main looper's clock on a frame at a time: with the choreographer paused (the loading
     * spinner turns forever) a pending layout holds the looper's other messages until its frame.
     */
    public static void await(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, after which the wait fails instead of hanging.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // 17 ms of looper time is about one 60 Hz frame; the real sleep that follows gives the
            // network threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // One more frame after the condition holds, so work posted by the answer that satisfied it
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** The next activity the app started. */
    public static Intent awaitStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the array keeps the one that
        // ended the wait.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps as a user would, a second after the last tap: the app's buttons ignore repeats within 800 ms. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick is true only when the view has a click listener, so a tap on a view without
        // one fails the test.
        Assert.assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** A second tap on a button that ignores taps within 800 ms of wall-clock time of the last one. */
    public static void tapAgain(View view) {
        try {
            // Real sleep, since idling the looper moves only the looper's clock; 810 ms clears the
            // 800 ms window with a little margin.
            Thread.sleep(810);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(view);
    }

    /** The row of a list at a position, laid out on a 360 x 2000 screen. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        // Exact specs give the list a fixed 360 x 2000 size whatever the test's screen is.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        list.scrollToPosition(position);
        // Laid out again after the scroll so the holder for that position is bound before it is
        // looked up; a row still off screen fails the assertion.
        list.layout(0, 0, 360, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        Assert.assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Pulls a list up for more as a finger does: the layout's footer shows loading and its listener is called. */
    public static void loadMore(SmartRefreshLayout layout) {
        // autoLoadMore is false when the layout won't start loading, which fails here.
        Assert.assertTrue(layout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds an ordered map from key, value pairs, e.g. map("pageNo", 1, "pageSize", 50) gives
     * {pageNo=1, pageSize=50} in that order, which keeps JSON bodies in the given order; an odd
     * count of arguments throws, a non-String key fails the cast and a repeated key keeps its last
     * value.
     */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** A member of the backend replacement: calls it as that member, to seed data or see what the app left there. */
    public static final class Member {
        private final BackendServer server;
        /**
         * Null until login, and calls made before then carry no sessionId header.
         */
        private String sessionId;

        public Member(BackendServer server) {
            this.server = server;
        }

        /** Signs the demo account in (a trial member with 3 analyses left) and stores it as the app's login does. */
        public static Member login(BackendServer server) {
            Member member = new Member(server);
            Map<String, Object> entity = member.call("member/memberLogin", map("memberLoginTypeEnum", "USERNAME_PASSWORD",
                    "userName", "demo", "loginPassword", "Demo1234"));
            YTDAccountModel account = (YTDAccountModel) YTDJsonUtils.objectToModel(entity, YTDAccountModel.class);
            YTDAccountManager.getInstance().setLoginWithAccountData(account);
            YTDAccountManager.getInstance().setUserStatus();
            // The member keeps the same session id as the app, so its direct calls and the app's
            // calls act on one account.
            member.sessionId = account.getSessionId();
            return member;
        }

        /** The entity of a call (or the whole answer for pages); fails on an error answer. */
        @SuppressWarnings("unchecked")
        public Map<String, Object> call(String path, Map<String, Object> body) {
            Map<String, Object> answer = answer(path, body);
            // Anything but a success flag of true, including a missing one, fails with the path
            // and the whole answer.
            if (!Boolean.TRUE.equals(answer.get("success"))) {
                throw new AssertionError(path + ": " + answer);
            }
            Object entity = answer.get("entity");
            // An entity that is a Map is returned as is; any other entity, such as a list, gives
            // the whole answer instead.
            return entity instanceof Map ? (Map<String, Object>) entity : answer;
        }

        /** The whole envelope of a call. */
        @SuppressWarnings("unchecked")
        public Map<String, Object> answer(String path, Map<String, Object> body) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + SERVICE + path).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                if (sessionId != null) {
                    c.setRequestProperty("sessionId", sessionId);
                }
                // In the app's language, as the app's own calls are: the answers' texts and prices match the screens'.
                c.setRequestProperty("language", YTDLanguageManager.getInstance().isChinese() ? "ZH_CN" : "EN_US");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
                // getInputStream throws for an HTTP error status, which the catch turns into a
                // failed test.
                try (InputStream in = c.getInputStream()) {
                    // Map.class parsing makes JSON numbers Double and objects nested Maps, which
                    // is why callers read numbers through Number.
                    return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
                }
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        /** Orders an experience package with a pay method, as the member centre does; its order number. */
        public String order(String skuNo, String payMethod) {
            Map<String, Object> entity = call("goods/orderSkus", map("orderSkuInfoList",
                    List.of(map("orderNumber", 1, "skuNo", skuNo)), "payMethod", payMethod));
            return (String) entity.get("orderNo");
        }

        /** The member's orders, newest first, as the server holds them. */
        @SuppressWarnings("unchecked")
        public List<Map<String, Object>> orders() {
            // Only the first page of 50 is read, so an older order beyond it isn't found.
            return (List<Map<String, Object>>) call("goods/queryOrder", map("pageNo", 1, "pageSize", 50)).get("rows");
        }

        /**
         * Searches orders() by number; null when the order isn't among them.
         */
        public String status(String orderNo) {
            for (Map<String, Object> o : orders()) {
                if (orderNo.equals(o.get("orderNo"))) {
                    return (String) o.get("orderStatus");
                }
            }
            return null;
        }
    }
}
