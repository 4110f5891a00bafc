/*
 * Stand-in for ExoPlayer's DecoderInputBuffer (not on the class path), as
 * app/util3/CommonUtils.readData marks it: its flags (4 = end of stream).
 */
package decoder;

public class InputBuffer {

    private int flags;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
