/*
 * Wraps the JDK number parsers so callers can pass raw text and get a default instead of an
 * exception.
 */
package com.tellabex.tools;

/**
 * Parsing that never throws: null, blank or malformed text gives 0 (false for booleans).
 */
public class YTDParseUtil {

    public static int parseInt(String value) {
        try {
            // Catching RuntimeException covers both the NullPointerException from trim() on null
            // and NumberFormatException; "3.5" and "2147483648" both give 0.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static float parseFloat(String value) {
        try {
            // Accepts forms such as "1e3" (1000) and " 2.5 " after trimming.
            return Float.parseFloat(value.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0d;
        }
    }

    /** Only "true" (any case) is true. */
    public static boolean parseBoolean(String value) {
        // trim() lets " TRUE " count as true.
        return value != null && Boolean.parseBoolean(value.trim());
    }
}
