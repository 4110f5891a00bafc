/*
 * Single shared builder for one ARouter navigation at a time: setRoute creates a postcard, the put
 * methods attach extras, and navigate or navigateForObject sends it. Extras set before setRoute,
 * or after a send, are silently dropped because postcard is null then. A new setRoute replaces any
 * postcard not yet sent.
 */
package app.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import app.navigation.RouteNavigationCallback;
import app.shell.ActivityStack;

public final class RouteRequest {

    public Postcard postcard;

    public static final class InstanceHolder {
        public static final RouteRequest INSTANCE = new RouteRequest();
    }

    public final void setRoute(String targetPath) {
        this.postcard = ARouter.getInstance().build(targetPath);
    }

    /**
     * Does nothing and keeps the postcard when there is no top activity; the postcard is cleared
     * only after it is sent.
     */
    public final void navigate() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (postcard != null && topActivity != null) {
            postcard.navigation(topActivity, new RouteNavigationCallback());
            postcard = null;
        }
    }

    public final Object navigateForObject() {
        if (postcard != null) {
            // The green channel skips interceptors such as PageInterceptor; the returned object is
            // what ARouter yields for the route, such as a provider.
            Object object = postcard.greenChannel().navigation();
            postcard = null;
            return object;
        }
        return null;
    }

    public final void putString(String key, String value) {
        if (postcard != null) {
            postcard.withString(key, value);
        }
    }

    public final void putObject(Object object, String key) {
        if (postcard != null) {
            postcard.withObject(key, object);
        }
    }

    public final void putBoolean(String key, boolean value) {
        if (postcard != null) {
            postcard.withBoolean(key, value);
        }
    }

    public final void putInt(int value, String key) {
        if (postcard != null) {
            postcard.withInt(key, value);
        }
    }
}
