package app.io;

public final class IdleTimeoutTask
        implements Runnable {

    private final NetManager manager;

    IdleTimeoutTask(NetManager channel) {
        manager = channel;
    }

    @Override
    public final void run() {
        // Wait before checking whether the session is still pending.
        try {
            // An interrupt ends this 20-second wait early, and the pending check below still runs.
            Thread.sleep(20000L);
        } catch (final InterruptedException ex) {
        }

        // A session still pending after the wait is torn down, and close failures are ignored so
        // the flags are always reset.
        if (NetManager.session.pending) {
            try {
                NetManager.session.stream.close();
            } catch (final Exception ex) {
            }
            NetManager.timedOut = true;
            NetManager.session.pending = false;
            NetManager.session.active = false;
            Handler handler = NetManager.session.handler;
            Handler.reset();
        }
    }
}
