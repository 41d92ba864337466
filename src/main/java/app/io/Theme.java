package app.io;

/**
 * The size of an in-canvas command button.
 */
public final class Theme {
    public static int buttonWidth = 72;
    public static int buttonHeight = 24;
}
