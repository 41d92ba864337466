/*
 * Plain data holder with public mutable fields; apart from chunks and header, every reference
 * field starts null.
 */
package app.io2;

import javax.microedition.lcdui.Image;

public final class PacketBuffer {
    public byte[][] chunks;
    public int size;
    public byte flags = 0;
    public byte mode;
    public byte kind;
    public Image[] icons;
    public Node[] nodes;
    public short length;
    public byte[] checksum;
    public byte[] payload;
    public byte[][] table;
    public String label;
    public byte[] header;
    public Entry[] entries;
    public byte code;

    /**
     * The four chunk slots start null until assigned; the four header bytes start zeroed.
     */
    public PacketBuffer() {
        this.chunks = new byte[4][];
        this.header = new byte[4];
    }
}
