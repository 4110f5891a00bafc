/*
 * Formats the current time, epoch milliseconds and dates as text in the default locale and time
 * zone, and formats durations as minutes and seconds.
 */
package com.tellabex.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class YTDDateUtils {

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /** Epoch milliseconds as text to "yyyy-MM-dd HH:mm:ss"; unparsable text counts as 0. */
    public static String stampToDate(String millis) {
        // "0" or bad input shows the start of the epoch in the local time zone.
        return format("yyyy-MM-dd HH:mm:ss", new Date(YTDParseUtil.parseLong(millis)));
    }

    /** Now as "yyyyMMddHHmmss", for file names. */
    public static String getCurrentTimeYMD() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getStringToday() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String dateToStr(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** Milliseconds as minutes and seconds, "mm:ss" (minutes go past 59 when needed). */
    public static String timeToMmSs(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // 125000 ms gives "02:05" and 3725000 gives "62:05"; negative input gives "00:00", and
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
