/*
 * Handles the outcome of one asynchronous OkHttp call: it logs the time since startTime, marks the
 * call finished in the client's callTracker, and then either passes a failure message to
 * HttpClient.notifyFailure or hands a parsed Map to the stored callback. Transport failures,
 * unsuccessful statuses, unparseable bodies and exceptions thrown by the callback are also sent to
 * HttpClient.reportError with the API name, params, body and elapsed time.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.biometric.m_2;

import com.alibaba.fastjson.JSON;
import com.tellabex.emdoctor.R;
import com.tellabex.tools.log.YTDLog;

import app.router.LogoutService;
import app.router.RouteRequest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpCallback implements Callback {
    public final m_2 callback;
    public final HttpClient client;
    public final Context context;
    public final Map params;
    public final String apiName;
    public final long startTime;

    public HttpCallback(HttpClient httpClient, long startTime, Context context, m_2 callback, String apiName, Map params) {
        this.client = httpClient;
        this.startTime = startTime;
        this.context = context;
        this.callback = callback;
        this.apiName = apiName;
        this.params = params;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        YTDLog.e("YTDHttpManager", exception.toString());
        long costTime = System.currentTimeMillis() - startTime;
        HttpClient httpClient = this.client;
        // The user is notified and the error reported only when callTracker.finish returns true
        // for this call; the timing log below runs either way.
        if (httpClient.callTracker.finish(this.context, (RealCall) call)) {
            HttpClient.notifyFailure(httpClient, this.context.getString(R.string.pub_network_error_need_check), this.callback);
            HttpClient.reportError(this.client, this.apiName, this.params, "", costTime);
        }
        YTDLog.i("ApiTime", "apiName:" + this.apiName + "costTime" + costTime);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        HttpClient httpClient = this.client;
        // The finish result is ignored here, so every response is processed.
        httpClient.callTracker.finish(this.context, (RealCall) call);
        long costTime = System.currentTimeMillis() - this.startTime;
        YTDLog.i("ApiTime", "apiName:" + this.apiName + "costTime" + costTime);
        // The body is read before the status check so that unsuccessful responses can be reported
        // together with it.
        String body = response.body().string();
        if (!response.isSuccessful()) {
            HttpClient.notifyFailure(httpClient, this.context.getString(R.string.pub_date_request_error), this.callback);
            HttpClient.reportError(this.client, this.apiName, this.params, body, costTime);
            return;
        }
        Object parsed;
        // Invalid JSON leaves parsed null, which falls through to the generic error branch below.
        try {
            parsed = JSON.parse(body);
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed instanceof Map) {
            Map map = (Map) parsed;
            Boolean success = (Boolean) map.get("success");
            // A missing success flag counts as success; only an explicit false takes the error
            // path.
            if (success != null && !success.booleanValue()) {
                String code = (String) map.get("code");
                String message = (String) map.get("message");
                if (!"UNAUTHENTICATED_ERROR".equals(code)) {
                    // For example, INTERNAL_ERROR with an empty or 150-character message shows the
                    // server-upgrading text, while a 40-character message is kept.
                    if ("INTERNAL_ERROR".equals(code) && (TextUtils.isEmpty(message) || (message != null && message.length() > 100))) {
                        message = this.context.getString(R.string.pub_server_upgrading);
                    }
                } else {
                    if (TextUtils.isEmpty(message)) {
                        message = this.context.getString(R.string.personal_logout);
                    }
                    // The logout service receives safe=false and the message, which falls back to
                    // the logout text when the server sends none.
                    HashMap logoutParams = new HashMap();
                    logoutParams.put("safe", Boolean.FALSE);
                    logoutParams.put("message", message);
                    RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
                    routeRequest.setRoute("/app/loginOut");
                    ((LogoutService) routeRequest.navigateForObject()).handle(logoutParams);
                }
                // The failure is still notified after a logout, just as for any other error code.
                HttpClient.notifyFailure(httpClient, message, this.callback);
                return;
            }
            if (this.callback != null) {
                try {
                    this.callback.a(map, true);
                    return;
                } catch (Exception e) {
                    // An exception from the callback is reported but not notified as a failure.
                    HttpClient.reportError(this.client, this.apiName, this.params, body, costTime);
                    return;
                }
            }
            return;
        }
        if (!(parsed instanceof List)) {
            HttpClient.notifyFailure(httpClient, this.context.getString(R.string.pub_date_request_error), this.callback);
            HttpClient.reportError(this.client, this.apiName, this.params, body, costTime);
            return;
        }
        // A top-level JSON array is wrapped under the key data, so the callback still receives a
        // Map.
        HashMap listResult = new HashMap();
        listResult.put("data", parsed);
        if (this.callback != null) {
            try {
                this.callback.a(listResult, true);
            } catch (Exception e) {
                HttpClient.reportError(this.client, this.apiName, this.params, body, costTime);
            }
        }
    }
}
