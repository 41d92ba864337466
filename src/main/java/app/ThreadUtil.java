/*
 * Passes a sleep of the given milliseconds straight on to the io2 Util helper.
 */
package app;

final class ThreadUtil {
    static void sleep(long millis) {
        app.io2.Util.sleep(millis);
    }
}
