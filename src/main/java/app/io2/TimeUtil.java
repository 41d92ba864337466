/*
 * Passes a pause length in milliseconds straight to Delay.pause, adding nothing.
 */
package app.io2;

final class TimeUtil {
    static void sleep(long millis) {
        Delay.pause(millis);
    }
}
