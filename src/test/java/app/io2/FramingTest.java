/*
 * Drives Session against a ServerSocket on a free local port that plays the server. The test reads
 * the client's plain key request, answers with a key, then sends and checks frames XOR-coded with
 * that key in both directions. Collector records what the session reports to its listener, and the
 * tests poll it through StandIn.await until it changes or the wait times out. Each test opens its
 * own session with Session.connect.
 */
package app.io2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.junit.Test;

import app.io.ByteStreamHolder;

/**
 * The framing and the rolling key, against a test peer that plays the server.
 */
public class FramingTest {
    static final class Collector implements ConnectionListener {
        /**
         * A Vector, whose methods are synchronized, because the session adds packets while the
         * test polls the size and reads the elements.
         */
        final Vector packets = new Vector();
        /**
         * Volatile so that a flag set by the session is seen by the await lambda on the test
         * thread.
         */
        volatile boolean lost;
        volatile boolean failed;

        public void onPacket(ByteStreamHolder message) {
            packets.addElement(message);
        }

        public void onConnectionLost() {
            lost = true;
        }

        public void onConnectFailed() {
            failed = true;
        }
    }

    private static byte[] data(ByteStreamHolder m) throws Exception {
        // Reads every byte the input reports as available, which is the body left after the
        // command.
        byte[] bytes = new byte[m.input.available()];
        m.input.readFully(bytes);
        return bytes;
    }

    @Test
    public void shortAndLongFramesWithTheRollingKeyBothWays() throws Exception {
        Collector listener = new Collector();
        try (ServerSocket server = new ServerSocket(0)) {
            Session.connect("127.0.0.1", server.getLocalPort(), listener);
            Socket peer = server.accept();
            DataInputStream in = new DataInputStream(peer.getInputStream());
            DataOutputStream out = new DataOutputStream(peer.getOutputStream());
            // the key request, in plain
            assertEquals(-27, in.readByte());
            assertEquals(0, in.readUnsignedShort());
            // Answers with command -27, length 4 and body 3, 5, 9, 1. The next line builds the key
            // the client is expected to derive from it, {5, 12, 13}: each byte after 5 is XORed
            // into the running value (5^9 = 12, 12^1 = 13).
            out.write(new byte[]{-27, 0, 4, 3, 5, 9, 1});
            byte[] key = {5, 5 ^ 9, 5 ^ 9 ^ 1};
            int[] index = {0};
            // One counter runs across every byte the peer sends, so byte n is XORed with key[n %
            // 3]. The short frame takes bytes 0 to 4, and the long frame goes on from key[2].
            java.util.function.IntUnaryOperator code = b -> (b ^ key[index[0]++ % key.length]) & 0xff;
            // a short frame
            for (int b : new int[]{7, 0, 2, 1, 2}) {
                out.writeByte(code.applyAsInt(b));
            }
            // a long frame: -32, the command, four length bytes
            byte[] big = new byte[70000];
            // A non-zero last byte lets the array compare catch a frame that is cut short or coded
            // wrongly at its end.
            big[69999] = 42;
            // The four length bytes 0, 1, 0x11, 0x70 read big-endian give 0x00011170 = 70000, the
            // size of big.
            for (int b : new int[]{-32, 8, 0, 1, 0x11, 0x70}) {
                out.writeByte(code.applyAsInt(b));
            }
            for (byte b : big) {
                out.writeByte(code.applyAsInt(b));
            }
            out.flush();
            // Both frames must reach the listener within five seconds and in the order they were
            // sent.
            assertTrue(StandIn.await(() -> listener.packets.size() == 2, 5000));
            ByteStreamHolder small = (ByteStreamHolder) listener.packets.elementAt(0);
            assertEquals(7, small.value);
            assertArrayEquals(new byte[]{1, 2}, data(small));
            ByteStreamHolder large = (ByteStreamHolder) listener.packets.elementAt(1);
            assertEquals(8, large.value);
            assertArrayEquals(big, data(large));

            // the client codes what it writes with its own count from 0
            ByteStreamHolder m = new ByteStreamHolder((byte) 9);
            m.out.writeByte(4);
            Session.release(Session.current, m);
            // The client counts from 0 on its own, so its four bytes decode with key[0], key[1],
            // key[2], key[0] to command 9, length 0 and 1, and data 4.
            int[] sent = new int[4];
            for (int i = 0; i < 4; i++) {
                sent[i] = (in.readByte() ^ key[i % 3]) & 0xff;
            }
            assertArrayEquals(new int[]{9, 0, 1, 4}, sent);

            Thread.sleep(600);
            peer.close();
            assertTrue(StandIn.await(() -> listener.lost, 5000));
        }
    }

    @Test
    public void aRefusedLoginShowsItsTextFailsAndClosesTheSession() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            Session.connect("127.0.0.1", server.getLocalPort(), new MessageHandler());
            Socket peer = server.accept();
            DataInputStream in = new DataInputStream(peer.getInputStream());
            DataOutputStream out = new DataOutputStream(peer.getOutputStream());
            // Skips the three-byte plain key request.
            in.readFully(new byte[3]);
            // A body of 1, 7 gives the one-byte key {7}, so every byte after this is XORed with 7.
            out.write(new byte[]{-27, 0, 2, 1, 7});
            // the login, coded with the key 7
            assertEquals(1, in.readByte() ^ 7);
            // Decodes the login's two length bytes and skips that many bytes of body.
            in.readFully(new byte[((in.readByte() ^ 7) & 0xff) << 8 | (in.readByte() ^ 7) & 0xff]);
            // A reply frame with command 1 and a five-byte body that ends in the text "no", each
            // byte coded with 7.
            for (byte b : new byte[]{1, 0, 5, 0, 0, 2, 'n', 'o'}) {
                out.writeByte(b ^ 7);
            }
            out.flush();
            // nothing more comes: the session is closed
            peer.setSoTimeout(3000);
            // The read sees end of stream because the client has closed its socket, rather than
            // waiting out the three-second timeout.
            assertEquals(-1, in.read());
            assertSame(Status.FAILED, Scheduler.state);
            assertFalse(Session.running);
            assertTrue(GameScreen.messages.contains("no"));
            // the login thread, woken by the answer, ends before this JVM's next connection
            Thread.sleep(200);
        }
    }

    @Test
    public void aRefusedConnectionIsReportedAsFailed() throws Exception {
        int port;
        // Binds a port and frees it at once, so nothing is listening there when the session
        // connects.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Collector listener = new Collector();
        Session.connect("127.0.0.1", port, listener);
        assertTrue(StandIn.await(() -> listener.failed, 5000));
        assertTrue(listener.packets.isEmpty());
    }
}
