package app.io;

/**
 * The period and the mode TimeHelper tests, shared by every TimeHelper.
 */
public final class Settings {
    public static int period;
    public static int mode;
}
