/*
 * Joins a string and an int by Java concatenation: g("page", 3) gives "page3", and a null s gives
 * "null3".
 */
package android.support.v4.media;

/**
 * The app's own string helper, kept under the package its callers import.
 */
public final class b_2 {

    /** s followed by the decimal text of i. */
    public static String g(String s, int i) {
        return s + i;
    }
}
