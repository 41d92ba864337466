package app.io2;

/**
 * Pages of text in one language, shown one at a time; reset() goes back to the first.
 */
public final class Pages {
    public int index;

    public void reset() {
        index = 0;
    }
}
