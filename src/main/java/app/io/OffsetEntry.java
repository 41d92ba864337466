/*
 * Holds an offset string with its length, type byte and reversed flag, all fixed at construction,
 * plus one public state byte that other code can change.
 */
package app.io;

public final class OffsetEntry {
    private final String offset;
    public byte state;
    final long length;
    private final boolean reversed;
    private final byte type;


    public OffsetEntry(long length, byte type,String offset ,
                       boolean reversed) {
        this.offset = offset;
        this.length = length;
        this.type = type;
        this.reversed = reversed;
        // Every new entry starts with state -1.
        this.state = -1;
    }

    public final byte getType() {
        return type;
    }

    public final boolean isReversed() {
        return reversed;
    }


    public final String getOffset() {
        return offset;
    }
}
