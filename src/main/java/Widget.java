/**
 * An in-canvas widget: its place and size, its cells, the selected cell, the highlight time left,
 * its type and its state, and the step it takes once a tick.
 */
public class Widget {
    public int x;
    public int y;
    public int height;
    public int cellWidth;
    public int spacing;
    public int selectedIndex;
    public int highlightTimer;
    public int type;
    public int state;

    /**
     * Runs the highlight down by one tick.
     */
    public void advance() {
        if (highlightTimer > 0) {
            highlightTimer--;
        }
    }
}
