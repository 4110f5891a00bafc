/*
 * Stand-in for ExoPlayer's ParsableByteArray (com.google.android.exoplayer2.util, not on the
 * class path): a byte array read from a position up to a limit, as
 * app/util3/CommonUtils.readPcrFromPacket reads a transport stream packet.
 */
package media;

public final class ParsableBytes {

    private final byte[] data;
    private int position;
    private final int limit;

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int getPosition() {
        return position;
    }

    public int getLimit() {
        return limit;
    }

    public void setPosition(int position) {
        // No range check, unlike ExoPlayer's ParsableByteArray, which rejects a position below 0
        // or past the limit.
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** A big-endian 32-bit int. */
    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Copies the next length bytes into buffer from offset on. */
    public void readBytes(int offset, byte[] buffer, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
