package app.io2;

/**
 * The factor by which the canvas scales its drawing grid.
 */
public final class ScreenInfo {
    public static int scale = 1;
}
