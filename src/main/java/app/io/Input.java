package app.io;

/**
 * The pointer's state, as the canvas reports it.
 */
public final class Input {
    public static int x;
    public static int y;
    public static boolean pointerDown;
    public static boolean pointerReleased;
    /** Set by a press, so that the release that follows counts as a click. */
    public static boolean clickArmed;

    public static boolean contains(int left, int top, int width, int height) {
        return x >= left && x < left + width && y >= top && y < top + height;
    }
}
