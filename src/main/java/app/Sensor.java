package app;

/**
 * The reading and the weekday TimeHelper tests. Nothing else reads or sets them.
 */
final class Sensor {
    static int reading;
    static int weekday;
}
