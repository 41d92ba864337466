/*
 * After a fixed wait, a still-started current session times out: its reader is closed, its flags
 * are updated and its listener is told the connection failed.
 */
package app.io;

import app.io2.Session;

public final class IdleTimeoutTask
        implements Runnable {

    private final Session session;

    IdleTimeoutTask(Session session) {
        this.session = session;
    }

    @Override
    public final void run() {
        // Wait before checking whether the session is still pending.
        try {
            // 20000 ms is 20 seconds; an interrupt ends the wait early and the check below still
            // runs.
            Thread.sleep(20000L);
        } catch (final InterruptedException ex) {
        }

        if (Session.current.started) {
            try {
                Session.current.reader.close();
            } catch (final Exception ex) {
            }
            Session.timedOut = true;
            Session.current.started = false;
            Session.current.running = false;
            Session.current.listener.onConnectFailed();
        }
    }
}
