package app;

/**
 * The reading and the weekday the TimeHelpers (app, app.io) test. Nothing else reads or sets them.
 */
public final class Sensor {
    public static int reading;
    public static int weekday;
}
