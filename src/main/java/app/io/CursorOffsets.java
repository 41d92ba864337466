package app.io;

public final class CursorOffsets {
    public byte marker;
    public short offsetB;
    public short offsetC;
    public byte padding = 0;
    public short offsetA;

    /**
     * Casts keep only the low 16 bits, so 70000 becomes 4464. Note that offsetC comes first.
     */
    public CursorOffsets(final int offsetC, final int offsetA, final int offsetB) {
        this.offsetB = (short) offsetB;
        this.offsetC = (short) offsetC;
        this.offsetA = (short) offsetA;
    }
}
