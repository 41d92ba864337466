/*
 * Mutable holder for four short edge coordinates of a rectangle, all public.
 */
package app.io;

public final class Bounds {
    public short bottom;
    public short left;
    public short top;
    public short right;

    /**
     * Takes arguments as left, top, right, bottom, which differs from the field declaration order.
     */
    public Bounds(short left, short top, short right, short bottom) {
        this.left   = left;
        this.top    = top;
        this.right  = right;
        this.bottom = bottom;
    }
}
