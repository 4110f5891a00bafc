/*
 * Encodes a string as type 1 with its UTF-8 bytes and their byte count.
 */
package packet;

public final class StringSource extends PacketFields
{
    public final String text;

    public StringSource(String source)
    {
        text = source;
    }


    @Override
    public final void encode() throws Exception
    {
        this.type = 1;
        this.data = text.getBytes("UTF-8");
        int length = this.data.length;
        // The cast keeps only the low 8 bits, so 300 bytes stores 44.
        this.length = (byte) length;
    }
}
