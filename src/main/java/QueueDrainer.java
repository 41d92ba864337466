/**
 * Daemon that drains a scheduler's pending queue.
 */
public final class QueueDrainer implements Runnable {
    
    final Scheduler scheduler;
    
    /**
     * Creates a new QueueDrainer
     * 
     * @param scheduler
     *            the Scheduler to which it is bound.
     */
    public QueueDrainer(final Scheduler scheduler) {
        this.scheduler = scheduler;
        Scheduler.attach(scheduler, new Listener());
    }
  
    @Override
    public final void run() {
        for (; scheduler.running ;) {
            
            try {
                if (scheduler.active) {
                    while (Scheduler.pendingQueue(scheduler).size() > 0) {
                        Dispatcher.flush();
                        final Task task = (Task) (Scheduler.pendingQueue(scheduler).elementAt(0));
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
