/*
 * Stand-in for the digest app/support/AppSupport's AES helpers derive their IV with: a class of a
 * library merged into AppSupport, not identified, so its digest is not reproduced; the helpers
 * fall back to a zero IV as they do on any failure. Nothing in the app calls them.
 */
package crypto;

public final class ByteDigest {

    public static byte[] digest(byte[] bytes) {
        throw new UnsupportedOperationException("The IV digest of AppSupport's AES helpers is not identified");
    }
}
