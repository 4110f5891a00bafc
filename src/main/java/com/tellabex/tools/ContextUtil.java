/*
 * Keeps the application context in a static field for resource lookups. init must run first,
 * because every other method reads that field.
 */
package com.tellabex.tools;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void init(Context context) {
        // The application context is stored instead of the passed one, so an activity given here
        // is not held after it is gone.
        ContextUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static float getDimension(int id) {
        return context.getResources().getDimension(id);
    }

    public static int getMipmapId(String imgName) {
        return context.getResources().getIdentifier(imgName, "mipmap", context.getPackageName());
    }

    public static int getColor(int id) {
        return context.getColor(id);
    }
}
