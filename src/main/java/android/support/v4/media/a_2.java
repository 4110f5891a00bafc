/*
 * Wraps the StringBuilder constructor in a static call, so a builder starts with s already
 * appended.
 */
package android.support.v4.media;

/**
 * The app's own string helper, kept under the package its callers import.
 */
public final class a_2 {

    /** A new builder that starts with s. */
    public static StringBuilder f(String s) {
        return new StringBuilder(s);
    }
}
