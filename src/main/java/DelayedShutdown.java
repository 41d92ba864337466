public final class DelayedShutdown implements Runnable {
    
    private final Service service;
    
    DelayedShutdown(Service parent) {
        service = parent;
    }
    
    @Override
    public final void run() {
        try {
            // An interrupt ends the wait early, and the shutdown check below still runs.
            Thread.sleep(20000L); //delay for 20 seconds
        } catch (InterruptedException e) {
        }
        if (Service.service.running) {
            try {
                // A failed close is ignored so the flags below are still reset.
                Service.service.connection.close();
            } catch (Exception e) {
            }
            Service.ready = true;
            Service.service.running = false;
            Service.service.closing = false;
            Connection connection = Service.service.currentConnection;
            Connection.shutdown();
        }
    }
}
