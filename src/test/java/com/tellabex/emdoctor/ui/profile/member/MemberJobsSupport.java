package com.tellabex.emdoctor.ui.profile.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.tools.YTDJsonUtils;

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

import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the member-centre and order jobs: the demo member signed in the way the app
 * stores a login, calls to the backend replacement as that member (to see what the app left
 * there), and the next screen the app started.
 */
public final class MemberJobsSupport {
    private static final String SERVICE = "portal/motorNoiseAnalyzer/service/";
    private final BackendServer server;
    private String sessionId;

    public MemberJobsSupport(BackendServer server) {
        this.server = server;
    }

    /** Signs the demo account in (a trial member with 3 analyses left). */
    public static MemberJobsSupport login(BackendServer server) {
        MemberJobsSupport member = new MemberJobsSupport(server);
        Map<String, Object> entity = member.call("member/memberLogin", map("memberLoginTypeEnum", "USERNAME_PASSWORD",
                "userName", "demo", "loginPassword", "Demo1234"));
        YTDAccountModel account = (YTDAccountModel) YTDJsonUtils.objectToModel(entity, YTDAccountModel.class);
        YTDAccountManager.getInstance().setLoginWithAccountData(account);
        YTDAccountManager.getInstance().setUserStatus();
        member.sessionId = account.getSessionId();
        return member;
    }

    /** The entity of a call (or the whole answer for pages); fails on an error answer. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> call(String path, Map<String, Object> body) {
        Map<String, Object> answer = answer(path, body);
        if (!Boolean.TRUE.equals(answer.get("success"))) {
            throw new AssertionError(path + ": " + answer);
        }
        Object entity = answer.get("entity");
        return entity instanceof Map ? (Map<String, Object>) entity : answer;
    }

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
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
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
        return (List<Map<String, Object>>) call("goods/queryOrder", map("pageNo", 1, "pageSize", 50)).get("rows");
    }

    public String status(String orderNo) {
        for (Map<String, Object> o : orders()) {
            if (orderNo.equals(o.get("orderNo"))) {
                return (String) o.get("orderStatus");
            }
        }
        return null;
    }

    /** The next activity the app started. */
    public static Intent awaitStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Like Backend.await, but the main looper's clock moves on a frame at a time: with the
     * choreographer paused (the loading spinner turns forever) a pending layout holds the
     * looper's other messages until its frame comes.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
