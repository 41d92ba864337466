/**
 * A record kept by its short id (offset) with a short value, as Holder stores and reads it. Base
 * keeps four of them and reads none of their members.
 */
public final class Entry {
    public short offset;
    public short value;
}
