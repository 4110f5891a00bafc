/*
 * Logging gated by the DEBUG flag. The level methods write to logcat, and logToSD appends to a
 * file. log(Throwable) writes the stack trace only when DEBUG is on, but reports it to
 * YTDCrashReport either way.
 */
package com.tellabex.tools.log;

import android.content.Context;
import android.util.Log;

import com.tellabex.tools.ContextUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logcat output, written only while DEBUG is on. Caught exceptions also go to YTDCrashReport.
 */
public class YTDLog {

    /**
     * Public and mutable, so the app can switch all output off at runtime; it starts on.
     */
    public static boolean DEBUG = true;

    private static final String TAG = "YTDLog";

    public static void log(Throwable e) {
        if (e == null) {
            return;
        }
        if (DEBUG) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        YTDCrashReport.postCatchedException(e);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null message into "null", since Log does not accept a null
            // message.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    /** Appends a timestamped line to log/log.txt in the app's external files folder. */
    public static void logToSD(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Context context = ContextUtil.getContext();
        // getExternalFilesDir can return null when external storage is unavailable; that case and
        // a failed mkdirs skip the write.
        File dir = context == null ? null : context.getExternalFilesDir("log");
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        // Locale.US keeps the timestamp digits ASCII whatever the device language.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Opened in append mode and closed after each line, so every call stands on its own.
        try (Writer writer = new FileWriter(new File(dir, "log.txt"), true)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "logToSD failed", e);
        }
    }
}
