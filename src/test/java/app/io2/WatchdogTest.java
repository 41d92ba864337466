package app.io2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class WatchdogTest {
    @Test
    public void aConnectionStillConnectingAfterTwentySecondsIsTornDown() throws Exception {
        FramingTest.Collector listener = new FramingTest.Collector();
        try (ServerSocket server = new ServerSocket(0)) {
            Session.connect("127.0.0.1", server.getLocalPort(), listener);
            Socket silent = server.accept();
            Thread.sleep(19000);
            assertFalse(listener.failed);
            assertTrue(Session.running);
            assertTrue(StandIn.await(() -> listener.failed, 3000));
            assertTrue(Session.connected);
            assertFalse(Session.running);
            assertFalse(Session.current.started);
            silent.close();
        }
    }
}
