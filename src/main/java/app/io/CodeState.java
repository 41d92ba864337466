package app.io;

/**
 * The code DurationText tests (34; 40 to 43), shared by every DurationText.
 */
public final class CodeState {
    public static int code;
}
