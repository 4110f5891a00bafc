package com.tellabex.emdoctor;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import backend.BackendServer;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support: the backend replacement on a free port of 127.0.0.1, with the app's base-URL
 * preference pointed at it, and a wait that idles the main looper while answers come in.
 */
public final class Backend {

    public static final String BASE_URL_KEY = "MOTOR_NOISE_ANALYZER_BASE_URL";

    private Backend() {
    }

    /** Starts the server and points the app at it; call before the screen under test starts. */
    public static BackendServer start() {
        BackendServer server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString(BASE_URL_KEY, server.baseUrl()).commit();
        return server;
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
