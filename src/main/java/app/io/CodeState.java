package app.io;

/**
 * The code DurationText and app.ExpiryText test (34; 40 to 43).
 */
public final class CodeState {
    public static int code;
}
