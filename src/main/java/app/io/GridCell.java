package app.io;

public final class GridCell {
    public int width;
    public int height;
    public short index = -1;
    public byte tag = 0;
    public byte level;

    public GridCell() {}

    public GridCell(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public GridCell(int w, int h, int l) {
        this.width = w;
        this.height = h;
        // Cast keeps the low 8 bits: 300 becomes 44, 200 becomes -56.
        this.level = (byte) l;
    }
}
