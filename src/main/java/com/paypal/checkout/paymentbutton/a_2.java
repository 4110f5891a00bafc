/*
 * Stateless static helpers that concatenate strings and build a one-entry HashMap; nothing is
 * cached between calls.
 */
package com.paypal.checkout.paymentbutton;

import java.util.HashMap;

/**
 * The app's own string and map helpers, kept under the package its callers import.
 */
public final class a_2 {

    /** a followed by b. */
    public static String h(String a, String b) {
        // Java string concatenation turns a null argument into the text "null" rather than
        // throwing.
        return a + b;
    }

    /** A new map holding the one entry key to value, as a request body. */
    public static HashMap<String, Object> i(String key, Object value) {
        // The returned map is a new mutable HashMap, so callers may add more entries to it.
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Appends the four strings to sb in order. */
    public static void n(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }
}
