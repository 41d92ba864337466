/*
 * Loops polling the scheduler, refreshing the network, preparing and registering the session, then
 * sending user details and pending requests, until the session stops running or the scheduler
 * closes.
 */
package app.io2;

public final class PacketSender implements Runnable {

    private Session session;

    PacketSender(final Session session) {
        this.session = session;
    }

    @Override
    public final void run() {
        do {
            try {
                Scheduler.poll();
                Network.refresh();
                session.prepare();
                // An interrupt here skips the remaining steps of this pass but not the loop.
                Thread.sleep(5000L);
                session.register(Session.account, Session.token);
                GameMidlet.version = Session.version;
                Channel.getStream().update(Ids.user, Ids.name, "2.4.0");
                // Raised only around the pending-request send.
                Session.setTimeout(10000L);
                Channel.getStream().send(Requests.pending);
                Session.setTimeout(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (Session.running && Scheduler.state != Status.CLOSED);
    }

}
