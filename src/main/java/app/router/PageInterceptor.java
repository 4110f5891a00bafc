/*
 * ARouter interceptor at priority 6 that logs each route path and blocks any path starting with
 * /user/ while no account is logged in, letting every other route continue.
 */
package app.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.tools.log.YTDLog;

/**
 * 跳转页面拦截器。
 */
@Interceptor(name = "pageInterceptor", priority = 6)
public final class PageInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String currentActivity = postcard.getPath();
        YTDLog.i("pageInterceptor", currentActivity);
        // onInterrupt with null ends the navigation without an error cause; green-channel sends
        // such as RouteRequest.navigateForObject skip this check.
        if (!YTDAccountManager.getInstance().isLogin() && currentActivity.startsWith("/user/")) {
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }
}
