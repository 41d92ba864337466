package app.io2;

/**
 * The canvas loop's frame time.
 */
public final class Timing {
    public static long MIN_SLEEP_DURATION = 50L;
}
