package app.io;

public final class CursorOffsets {
    public byte marker;
    public short offsetB;
    public short offsetC;
    public byte padding = 0;
    public short offsetA;

    /**
     * Casts keep only the low 16 bits, so 70000 becomes 4464. Note that cursor3 comes first.
     */
    public CursorOffsets(final int cursor3, final int cursor1, final int cursor2) {
        this.offsetB = (short) cursor2;
        this.offsetC = (short) cursor3;
        this.offsetA = (short) cursor1;
    }
}
