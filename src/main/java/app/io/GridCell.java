/*
 * Holds a cell's size, index, tag and byte level; the constructors only set fields and leave the
 * rest at their defaults.
 */
package app.io;

public final class GridCell {
    public int width;
    public int height;
    /**
     * Starts at -1 rather than 0 whichever constructor runs.
     */
    public short index = -1;
    public byte tag = 0;
    public byte level;

    public GridCell() {}

    public GridCell(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public GridCell(int width, int height, int level) {
        this.width = width;
        this.height = height;
        // Cast keeps the low 8 bits: 300 becomes 44, 200 becomes -56.
        this.level = (byte) level;
    }
}
