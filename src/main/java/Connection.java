import app.io2.Session;

/**
 * The name DelayedShutdown gives the end of a connection attempt the watchdog gave up on: the
 * session's listener hears that the connect failed.
 */
final class Connection {
    static void shutdown() {
        Session.current.listener.onConnectFailed();
    }
}
