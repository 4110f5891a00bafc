/*
 * Contract for a reporting backend: init with an enable flag and a key, then post API failures
 * with their timing, caught exceptions and a user id.
 */
package com.tellabex.tools.log;

import android.content.Context;

/** A crash/exception reporting service that YTDCrashReport hands reports to. */
public interface YTDCrashInterface {

    void init(Context context, boolean enable, String key);

    void postApiException(String api, String request, String response, long costTime);

    void postCatchedException(Throwable e);

    void setReportUserId(String id);
}
