/*
 * Shows short toasts against a stored Application context, moving to the main thread when called
 * from elsewhere.
 */
package com.tellabex.tools;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class YTDToast {

    /**
     * Set by init; until then toast silently drops every message.
     */
    private static Application application;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    /** Shows a short toast; callable from any thread. */
    public static void toast(String text) {
        if (application == null || text == null) {
            return;
        }
        // On the main thread the toast is shown at once; from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
        }
    }
}
