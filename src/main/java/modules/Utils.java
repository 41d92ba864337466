/*
 * Passes a pause of the given milliseconds on to app.io2.Util.sleep.
 */
package modules;

final class Utils {
    static void sleep(long millis) {
        app.io2.Util.sleep(millis);
    }
}
