import app.io.ByteStreamHolder;
import app.io2.Session;

/**
 * Daemon that drains a session's pending queue.
 */
public final class QueueDrainer implements Runnable {
    
    final Session session;
    
    /**
     * Creates a new QueueDrainer
     * 
     * @param session
     *            the Session to which it is bound.
     */
    public QueueDrainer(final Session session) {
        this.session = session;
        Session.attach(session, new app.io2.Task());
    }
  
    @Override
    public final void run() {
        for (; session.running ;) {
            
            try {
                if (session.idle) {
                    while (Scheduler.pendingQueue(session).size() > 0) {
                        Dispatcher.flush();
                        final ByteStreamHolder message = (ByteStreamHolder) (Scheduler.pendingQueue(session).elementAt(0));
                        // Oldest first; messages added while handling are drained in the same pass.
                        Scheduler.pendingQueue(session).removeElementAt(0);
                        Scheduler.handle(session, message);
                    }
                    
                }
                
                // Only running becoming false ends the loop; an interrupt does not.
                try { Thread.sleep(10L); } catch (final InterruptedException ie) { }
            } catch (final Exception exc) {
                // An exception ends only this pass, not the loop.
                exc.printStackTrace();
            }
        }
    }
}
