/*
 * Static forwarders to one reporting backend. Only the user id and caught exceptions are passed on
 * from here.
 */
package com.tellabex.tools.log;

/** Forwards reports to the YTDCrashInterface set by the app; does nothing until one is set. */
public class YTDCrashReport {

    /**
     * A later setCrashInterface call replaces it; passing null turns reporting off again.
     */
    private static YTDCrashInterface crashInterface;

    public static void setCrashInterface(YTDCrashInterface crash) {
        crashInterface = crash;
    }

    public static void setReportUserId(String userId) {
        if (crashInterface != null) {
            crashInterface.setReportUserId(userId);
        }
    }

    public static void postCatchedException(Throwable e) {
        if (crashInterface != null) {
            crashInterface.postCatchedException(e);
        }
    }
}
