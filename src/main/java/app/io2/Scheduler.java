package app.io2;

/**
 * The connection's state, and the login thread's wait for the key.
 */
public final class Scheduler {
    public static Status state;

    /**
     * Waits until the server's key has arrived or the connection is gone.
     */
    public static void poll() {
        while (Session.running && !Session.current.encrypted) {
            Delay.pause(10L);
        }
    }
}
