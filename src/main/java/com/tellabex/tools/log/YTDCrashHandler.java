/*
 * A singleton default uncaught-exception handler installed by init. It logs through YTDLog, whose
 * log call also forwards the exception to YTDCrashReport, and then delegates to the handler it
 * replaced.
 */
package com.tellabex.tools.log;

import android.app.Application;

/**
 * Uncaught exceptions are logged and reported, then passed on to the handler that was installed
 * before (which ends the process).
 */
public class YTDCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final YTDCrashHandler INSTANCE = new YTDCrashHandler();

    /**
     * Null if no default handler was set before init; then nothing is chained.
     */
    private Thread.UncaughtExceptionHandler previous;

    public static YTDCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init keeps the first previous handler instead of chaining to itself.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        YTDLog.e("YTDCrashHandler", "uncaught exception in " + thread.getName());
        YTDLog.log(e);
        // Without a previous handler, nothing more happens here after logging.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
