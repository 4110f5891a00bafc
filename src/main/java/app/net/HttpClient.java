/*
 * Builds one shared OkHttp client and sends every backend call through post. post serialises the
 * params, adds the headers, registers the call with the tracker and enqueues it behind a
 * main-thread wrapper. The tracker and registry are shared with the callback chain, so an answered
 * or cancelled call can be found by its screen. The base address is read from preferences on every
 * call, so a changed stored value applies to later calls without a restart.
 */
package app.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.biometric.m_2;

import com.alibaba.fastjson.JSON;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDToast;
import com.tellabex.tools.log.YTDLog;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's backend client. Every call is a POST of the params as a JSON object to
 * baseUrl + path, with the login session id in the "sessionId" header; the answer goes through
 * HttpCallback to the caller's callback on the main thread. Every call also carries the app's
 * language ("language": ZH_CN or EN_US, the codes of the server's adverts, as YtdAdvertPageView
 * matches them) and its version code ("versionCode", the package's, as YtdApplication reads it):
 * the version check and the install count are sent without a body, and the server's messages
 * follow the app's language.
 */
public final class HttpClient {
    /**
     * Preference key whose stored value, when non-empty, replaces the default base address.
     */
    public static final String BASE_URL_KEY = "MOTOR_NOISE_ANALYZER_BASE_URL";
    // The production server (app/shell/ShakeDetector falls back to the same address).
    public static final String DEFAULT_BASE_URL = "https://service.example/";
    public static final String SESSION_HEADER = "sessionId";
    public static final String LANGUAGE_HEADER = "language";
    public static final String VERSION_CODE_HEADER = "versionCode";
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * Declared volatile so the double-checked lock in getInstance never hands out a partly
     * constructed client.
     */
    private static volatile HttpClient instance;

    public final CallRegistry callRegistry = new CallRegistry();
    public final CallTracker callTracker = new CallTracker(callRegistry);
    public final OkHttpClient okHttpClient;

    private HttpClient() {
        // The same trust manager goes to the SSL context and to the builder, because OkHttp takes
        // the trust manager together with the socket factory.
        SystemTrustManager trustManager = new SystemTrustManager();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException e) {
            // Without a TLS context no call could be made, so construction fails outright instead
            // of building a client without this socket factory.
            throw new IllegalStateException(e);
        }
        builder.hostnameVerifier(new SystemHostnameVerifier());
        okHttpClient = builder.build();
    }

    /**
     * The unsynchronised read keeps later calls lock-free. The second check inside the lock stops
     * two threads from both constructing a client.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public String getBaseUrl() {
        String baseUrl = YTDPrefUtil.getString(BASE_URL_KEY);
        // An unset or empty preference falls back to the default. The path is appended directly,
        // so a stored address needs its own trailing slash.
        return TextUtils.isEmpty(baseUrl) ? DEFAULT_BASE_URL : baseUrl;
    }

    public void request(Context context, String path, Map params, m_2 callback) {
        post(context, path, params, callback);
    }

    /**
     * The call is registered under context.toString() until it answers, so the screen can cancel
     * it when it is destroyed.
     */
    public void post(Context context, String path, Map params, m_2 callback) {
        // Taken before the request is built, so the cost passed on to the callback covers the
        // whole round trip.
        long startTime = System.currentTimeMillis();
        // Null params send an empty JSON object, so a body is always present.
        String json = params == null ? "{}" : JSON.toJSONString(params);
        Request.Builder builder = new Request.Builder()
                .url(getBaseUrl() + path)
                .post(RequestBody.create(json, JSON_TYPE))
                .header(LANGUAGE_HEADER, YTDLanguageManager.getInstance().isChinese() ? "ZH_CN" : "EN_US")
                .header(VERSION_CODE_HEADER, String.valueOf(versionCode(context)));
        YTDAccountManager accountManager = YTDAccountManager.getInstance();
        YTDAccountModel account = accountManager.getAccountModel();
        // The session header is added only for a logged-in account with a non-empty id; otherwise
        // the call goes out without it.
        if (accountManager.isLogin() && account != null && !TextUtils.isEmpty(account.getSessionId())) {
            builder.header(SESSION_HEADER, account.getSessionId());
        }
        Call call = okHttpClient.newCall(builder.build());
        // Registered before enqueue, so a screen destroyed while the call is still queued can find
        // and cancel it.
        callTracker.start(context, call);
        call.enqueue(new MainThreadCallback(new HttpCallback(this, startTime, context, callback, path, params)));
    }

    /**
     * Read from the package manager on every call; -1 is sent if the package lookup fails.
     */
    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Shows the message (if any) and tells the callback the call failed, with an empty answer.
     */
    public static void notifyFailure(HttpClient client, String message, m_2 callback) {
        if (!TextUtils.isEmpty(message)) {
            YTDToast.toast(message);
        }
        if (callback != null) {
            callback.a(new HashMap(), false);
        }
    }

    public static void reportError(HttpClient client, String apiName, Map params, String body, long costTime) {
        YTDLog.e("YTDHttpManager", "apiName:" + apiName + " params:" + JSON.toJSONString(params) + " response:" + body + " costTime:" + costTime);
    }
}
