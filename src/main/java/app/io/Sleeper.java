/*
 * Pauses the calling thread; an interruption ends the wait early without reporting it.
 */
package app.io;

public final class Sleeper {
    public static void pause(long ms) {
        try {
            // A negative ms makes Thread.sleep throw IllegalArgumentException, which is not caught
            // here.
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }
}
