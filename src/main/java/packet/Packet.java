/*
 * Builds a packet by encoding a PacketFields value and concatenating twelve byte arrays into one
 * buffer that backs the Packet. Several segments are random, drawn from one SecureRandom shared
 * through RandomHolder and created on first use, so two packets built from the same inputs differ.
 */
package packet;

import data.ByteData;

import app.support.AppSupport;

import security.RandomHolder;

import java.security.SecureRandom;
import java.util.Arrays;

public final class Packet extends ByteData
{
    public Packet(byte[] bytes)
    {
        super(bytes);
    }

    /**
     * Requires appId to have at least two characters. Layout: version(1), app(2), seq(8,
     * little-endian), nonce(2), type(1), length(1), field data(n), mask(2, little-endian),
     * salt(2), zero byte(1), auth(0), padding(4). The total is 24 + n, so a StringSource of "hi"
     * gives n = 2 and 26 bytes.
     */
    public static Packet create(String appId, long seq, PacketFields field, short mask, AppSupport packetSupport) throws Exception
    {
        byte[] version     = new byte[]{1};
        // Only the low 8 bits of each of the first two characters are kept.
        byte[] app         = new byte[]{(byte) (appId.charAt(0) & 0xFFL), (byte) (appId.charAt(1) & 0xFFL)};
        // The least significant byte comes first: seq 0x0102 becomes 02 01 00 00 00 00 00 00.
        byte[] seqNo       = new byte[]{(byte) seq, (byte) (seq >> 8), (byte) (seq >> 16), (byte) (seq >> 24), (byte) (seq >> 32), (byte) (seq >> 40), (byte) (seq >> 48), (byte) (seq >> 56)};
        byte[] nonce       = new byte[2];
        // the shared SecureRandom is created lazily on first use
        SecureRandom nonceRandom;
        if (RandomHolder.secureRandom != null) {
            nonceRandom = RandomHolder.secureRandom;
        } else {
            synchronized (RandomHolder.class) {
                if (RandomHolder.secureRandom == null) {
                    RandomHolder.secureRandom = new SecureRandom();
                }
            }
            nonceRandom = RandomHolder.secureRandom;
        }
        nonceRandom.nextBytes(nonce);
        // encode must run before type, length and data are read, since it is what fills them.
        field.encode();
        byte[] contentType = new byte[]{field.type};
        byte[] compType    = new byte[]{field.length};
        byte[] compSpi     = field.data.clone();
        byte[] flag        = new byte[]{(byte) mask, (byte) (mask >> 8)};
        byte[] salt        = new byte[2];
        SecureRandom saltRandom;
        if (RandomHolder.secureRandom != null) {
            saltRandom = RandomHolder.secureRandom;
        } else {
            synchronized (RandomHolder.class) {
                if (RandomHolder.secureRandom == null) {
                    RandomHolder.secureRandom = new SecureRandom();
                }
            }
            saltRandom = RandomHolder.secureRandom;
        }
        saltRandom.nextBytes(salt);
        // This array is empty, so auth adds no bytes.
        byte[] digest    = new byte[0];
        byte[] attach      = new byte[]{0};
        byte[] auth        = digest.clone();
        byte[]  padding     = new byte[4];
        SecureRandom paddingRandom;
        if (RandomHolder.secureRandom != null) {
            paddingRandom = RandomHolder.secureRandom;
        } else {
            synchronized (RandomHolder.class) {
                if (RandomHolder.secureRandom == null) {
                    RandomHolder.secureRandom = new SecureRandom();
                }
            }
            paddingRandom = RandomHolder.secureRandom;
        }
        paddingRandom.nextBytes(padding);

        byte[][] result = {version, app, seqNo, nonce, contentType, compType,
            compSpi, flag, salt, attach, auth, padding};

        int totalLength = 0;

        for (int i = 0; i < 12; i++)
            totalLength += result[i].length;

        byte[] rawData = null;

        int position = 0;

        for (int j = 0; j < 12; j++) {
            byte[] tmp = result[j];
            if (rawData == null) {
                // The first array seeds a buffer already sized to the total; later arrays are
                // copied in at the running position.
                rawData = Arrays.copyOf(tmp, totalLength);
                position = tmp.length;
            } else {
                System.arraycopy(tmp, 0, rawData, position, tmp.length);
                position += tmp.length;
            }
        }

        var packet = new Packet(rawData);
        return packet;
    }
}
