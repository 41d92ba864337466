package app.io;

/**
 * The name AutoTradeBot gives the sleep.
 */
final class Utils {
    static void sleep(long millis) {
        app.io2.Util.sleep(millis);
    }
}
