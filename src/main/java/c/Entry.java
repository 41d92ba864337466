package c;

/**
 * A record kept by its short id with a short value, as Packet51 stores and reads it.
 */
public final class Entry {
    public short id;
    public short value;
}
