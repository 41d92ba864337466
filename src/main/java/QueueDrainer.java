import app.io.ByteStreamHolder;
import app.io2.Session;

/**
 * Daemon that drains a scheduler's pending queue.
 */
public final class QueueDrainer implements Runnable {
    
    final Session scheduler;
    
    /**
     * Creates a new QueueDrainer
     * 
     * @param scheduler
     *            the Scheduler to which it is bound.
     */
    public QueueDrainer(final Session scheduler) {
        this.scheduler = scheduler;
        Session.attach(scheduler, new app.io2.Task());
    }
  
    @Override
    public final void run() {
        for (; scheduler.running ;) {
            
            try {
                if (scheduler.idle) {
                    while (Scheduler.pendingQueue(scheduler).size() > 0) {
                        Dispatcher.flush();
                        final ByteStreamHolder task = (ByteStreamHolder) (Scheduler.pendingQueue(scheduler).elementAt(0));
                        // Oldest first; tasks added while handling are drained in the same pass.
                        Scheduler.pendingQueue(scheduler).removeElementAt(0);
                        Scheduler.handle(scheduler, task);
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
