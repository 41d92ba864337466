/*
 * Holds a public, mutable range from start to end, with a mark that starts at end, a done flag,
 * and a size defaulting to three.
 */
package app.io2;

public final class Cursor {
    public int start;
    public int end;
    final static int DEFAULT_SIZE = 3;
    public int mark;
    public boolean done;
    public int size = DEFAULT_SIZE;

    public Cursor(int start, int end) {
        this.start = start;
        this.end = end;
        this.mark = end;
        done = false;
    }
}
