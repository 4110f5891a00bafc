/*
 * Stand-in for the byte conversion app/support/AppSupport's AES helpers derive their key and IV with
 * (encryptToHex/decryptFromHex): a class of a library merged into AppSupport, not identified, so its
 * conversion is not reproduced; the helpers catch the exception and give null. Nothing in the app
 * calls them.
 */
package crypto;

public final class ByteCodec {

    public static byte[] convert(byte[] bytes) {
        throw new UnsupportedOperationException("The key conversion of AppSupport's AES helpers is not identified");
    }
}
