package com.tellabex.emdoctor.ui.diagnose;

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
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Test support for the motor and bearing jobs: a member of the backend replacement. login() signs in as the app's login does and
 * stores the account the way the app stores it after login; call() reaches the server as that
 * member, to seed data or to see what the app left there.
 */
public final class MotorJobsMember {
    private static final String SERVICE = "portal/motorNoiseAnalyzer/service/";
    private final BackendServer server;
    private String sessionId;

    public MotorJobsMember(BackendServer server) {
        this.server = server;
    }

    /** Logs the demo account in (a trial member: 3 analyses). */
    public static MotorJobsMember login(BackendServer server) {
        MotorJobsMember member = new MotorJobsMember(server);
        Map<String, Object> entity = member.call("member/memberLogin", map("memberLoginTypeEnum", "USERNAME_PASSWORD",
                "userName", "demo", "loginPassword", "Demo1234"));
        YTDAccountModel account = (YTDAccountModel) YTDJsonUtils.objectToModel(entity, YTDAccountModel.class);
        YTDAccountManager.getInstance().setLoginWithAccountData(account);
        YTDAccountManager.getInstance().setUserStatus();
        member.sessionId = account.getSessionId();
        return member;
    }

    /** The entity of a call; fails the test when the server answers with an error. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> call(String path, Map<String, Object> body) {
        Map<String, Object> answer = answer(path, body);
        if (!Boolean.TRUE.equals(answer.get("success"))) {
            throw new AssertionError(path + ": " + answer);
        }
        Object entity = answer.get("entity");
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

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
