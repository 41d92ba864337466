package app.io2;

public final class Bounds {
    public short offset;
    public short cursor2;
    public short cursor3;
    public short limit;

    /**
     * Argument order is cursor2, cursor3, limit, offset, unlike the field order.
     */
    public Bounds(short cursor2, short cursor3, short limit,
            short offset) {
        this.cursor2 = cursor2;
        this.cursor3 = cursor3;
        this.limit = limit;
        this.offset = offset;
    }
}
