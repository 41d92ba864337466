package app.io2;

/**
 * The height of the soft-key bar at the bottom of the canvas: 0, since the full-screen canvas
 * draws none.
 */
public final class SoftKeys {
    public static int height;
}
