/*
 * Loads route-table classes by name and passes each one to the router core through a reflective
 * call. The group and provider tables use find and dropMissing so that a destination class which
 * cannot be loaded removes only its own entry. register must run before the router is initialised.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.tellabex.tools.log.YTDLog;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * ARouter.init finds the route tables by scanning the APK's dex files for this package; under
 * Robolectric there is no dex, so nothing is found. Before init, this registers the tables through
 * LogisticsCenter.register, the call the arouter-register plugin puts into LogisticsCenter: the
 * app's tables and arouter-api's own (its interceptor and autowired services).
 */
public final class RouteTables {

    /**
     * Simple class names, each prefixed with this package when registered. The first two belong to
     * the library; the other three are the tables in this package.
     */
    private static final String[] TABLES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Providers$$app", "ARouter$$Interceptors$$app"};

    /**
     * The tables name their destinations by class name: a class of the tree that is still left
     * out of the build (README, "Left out") is then just not routed, instead of breaking the table.
     */
    @SuppressWarnings("unchecked")
    static <T> Class<? extends T> find(String className) {
        try {
            // Class.forName also initialises the class. The cast is unchecked, so the returned
            // type is not verified against T.
            return (Class<? extends T>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class yields null, which dropMissing then removes, or which the
            // interceptor table checks itself.
            return null;
        }
    }

    static void dropMissing(Map<String, RouteMeta> table) {
        // Removes through the values view, so entries leave the passed map itself; a table with no
        // missing classes is left unchanged.
        table.values().removeIf(meta -> meta.getDestination() == null);
    }

    public static void register() {
        try {
            // setAccessible lets the call go through even if the method is not public.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                // A static method, so the receiver is null; the full class name is the package
                // plus the simple name.
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            // A reflective failure is logged and ends the loop, so the tables after the failing
            // one stay unregistered; register itself never throws.
            YTDLog.log(e);
        }
    }
}
