/*
 * Holds a depth and an x, y point, each narrowed from int to short, plus two byte fields.
 */
package app.io2;

public final class Position {
    
    public short depth, x, y;
    public byte reserved = 0, flags;
    
    public Position(int depth, int x, int y) {
        this.depth = (short) depth;
        this.x = (short) x;
        this.y = (short) y;
    }
    
}
