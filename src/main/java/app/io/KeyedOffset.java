package app.io;

/**
 * An entry of OffsetTable: an offset kept under its short key.
 */
public final class KeyedOffset {
    public short key;
    public short offset;
}
