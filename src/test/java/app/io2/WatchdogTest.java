package app.io2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class WatchdogTest {
    @Test
    public void aConnectionStillConnectingAfterTwentySecondsIsTornDown() throws Exception {
        // an attempt that failed at once: its watchdog, firing during the next one, leaves that alone
        int closed;
        try (ServerSocket probe = new ServerSocket(0)) {
            closed = probe.getLocalPort();
        }
        Session.connect("127.0.0.1", closed, new MessageHandler());
        assertTrue(StandIn.await(() -> Scheduler.state == Status.FAILED, 3000));
        Thread.sleep(2000);
        try (ServerSocket server = new ServerSocket(0)) {
            Session.connect("127.0.0.1", server.getLocalPort(), new MessageHandler());
            Socket silent = server.accept();
            Thread.sleep(19000);
            assertSame(Status.CONNECTING, Scheduler.state);
            assertTrue(Session.running);
            assertTrue(StandIn.await(() -> Scheduler.state == Status.FAILED, 3000));
            assertTrue(Session.timedOut);
            assertFalse(Session.running);
            assertFalse(Session.current.started);
            // the login thread, let go, leaves the failed state as it is
            Thread.sleep(6000);
            assertSame(Status.FAILED, Scheduler.state);
            silent.close();
        }
    }
}
