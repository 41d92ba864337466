/*
 * Blocks the caller for ms milliseconds; an interrupt ends the wait early, unreported.
 */
package app.io2;

public final class Delay {
    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {}
    }
}
