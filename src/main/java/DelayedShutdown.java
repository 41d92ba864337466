/*
 * Waits twenty seconds, then, if the current session is still started, closes its reader, flags a
 * timeout, clears its running and started flags and shuts the connection down.
 */
import app.io2.Session;

public final class DelayedShutdown implements Runnable {
    
    private final Session session;
    
    DelayedShutdown(Session session) {
        this.session = session;
    }
    
    @Override
    public final void run() {
        try {
            Thread.sleep(20000L); //delay for 20 seconds
        } catch (InterruptedException e) {
        }
        // An interrupted sleep falls through to this check early.
        if (Session.current.started) {
            try {
                Session.current.reader.close();
            } catch (Exception e) {
            }
            Session.timedOut = true;
            Session.current.running = false;
            Session.current.started = false;
            Connection.shutdown();
        }
    }
}
