/*
 * Forwards a pause in milliseconds to app.io2.Util.sleep, which calls Delay.pause.
 */
package c;

final class Util {
    static void sleep(long millis) {
        app.io2.Util.sleep(millis);
    }
}
