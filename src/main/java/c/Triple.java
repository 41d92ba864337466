/*
 * Holds a cursor and an offset, with an optional length; the two-argument constructor leaves
 * length at 0.
 */
package c;

public final class Triple {

    public int cursor3;

    public int offset;

    public int length;

    public Triple(int cursor3, int offset) {
        this.cursor3 = cursor3;
        this.offset = offset;
    }

    public Triple(int cursor3, int offset, int length) {
        this.cursor3 = cursor3;
        this.offset = offset;
        this.length = length;
    }

}
