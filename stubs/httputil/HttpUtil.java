/*
 * Stand-in for OkHttp's Char.parseHexDigit() (okhttp3.internal, a top-level function of OkHttp
 * 4.12 that Kotlin code can't call as a static method), as app/util3/CommonUtils.parseIpv6Address
 * calls it.
 */
package httputil;

public final class HttpUtil {

    /** The value of a hex digit, or -1 when c is none. */
    public static int parseHexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
