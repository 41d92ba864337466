/*
 * Mutable start and end pair, with a done flag and a limit that starts at three.
 */
package app.io;

public final class Span {
    public int start;
    public int end;
    public int length;

    public boolean done;

    public int limit = 3;

    public Span(int start, int end){
        this.start = start;
        this.end = end;
        // Length takes the end value, so Span(2, 9) gets length 9.
        this.length = end;
        done = false;
    }
}
