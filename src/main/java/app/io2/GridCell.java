/*
 * A grid cell. Both constructors take cursor3 before cursor2. slot starts at -1, flags at 0, and
 * kind at 0 unless a kind is given.
 */
package app.io2;

public final class GridCell {
    public int cursor3;
    public int cursor2;
    public byte flags = 0;
    public short slot = -1;
    public byte kind;

    public GridCell() {}

    public GridCell(int cursor3, int cursor2) {
        this.cursor3 = cursor3;
        this.cursor2 = cursor2;
    }

    public GridCell(int cursor3, int cursor2, int kind) {
        this.cursor3 = cursor3;
        this.cursor2 = cursor2;
        // Only the low 8 bits are kept: 300 becomes 44, and 200 becomes -56.
        this.kind = (byte) kind;
    }
}
