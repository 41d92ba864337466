package app.io2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import app.io.ByteStreamHolder;

/**
 * The connection to the game server: socket and streams, the rolling key, the reader thread
 * (ChunkReader), the send queue (PacketPump), the login thread (PacketSender) and the connect
 * watchdog (ConnectionWatchdog).
 */
public final class Session {
    public static Session current;
    /** True while the connection is up; the reader, the send queue and the login thread run on it. */
    public static boolean running;
    /** Set when the connect watchdog gave up on a connection attempt. */
    public static boolean timedOut;
    public static String account;
    public static String token;
    /** The version the server reported at login. */
    public static String version;
    private static long timeout = 5000L;

    /** True from the start of a connection attempt until the login is complete. */
    public boolean started;
    /** True once logged in; the send queue drains only then. */
    public boolean idle;
    public StreamConnection socket;
    public InputStream reader;
    public DataInputStream input;
    private DataOutputStream output;
    public boolean encrypted;
    public byte[] key;
    private int readIndex;
    private int writeIndex;
    public int bytesReceived;
    public int bytesSent;
    public String trafficText = "0.0Kb";
    public ConnectionListener listener;
    public long connectedAt;
    private MyVector queue;
    private final Object replies = new Object();

    private Session(ConnectionListener listener) {
        this.listener = listener;
    }

    public static Session getInstance() {
        return current;
    }

    /**
     * Opens a connection on its own thread; the listener hears of its packets and of its end.
     */
    public static void connect(final String host, final int port, ConnectionListener listener) {
        final Session session = new Session(listener);
        current = session;
        Scheduler.state = Status.CONNECTING;
        session.started = true;
        new Thread(new ConnectionWatchdog(session)).start();
        new Thread(new Runnable() {
            public void run() {
                session.open(host, port);
            }
        }).start();
    }

    private void open(String host, int port) {
        try {
            socket = (StreamConnection) Connector.open("socket://" + host + ":" + port);
            reader = socket.openInputStream();
            input = new DataInputStream(reader);
            output = socket.openDataOutputStream();
            connectedAt = System.currentTimeMillis();
            running = true;
            new Thread(new PacketPump(this)).start();
            new Thread(new ChunkReader(this)).start();
            // the key request goes out in plain; the answer switches both ways to the rolling key
            release(this, new ByteStreamHolder((byte) -27));
            new Thread(new PacketSender(this)).start();
        } catch (Exception e) {
            started = false;
            listener.onConnectFailed();
        }
    }

    public static byte decrypt(Session session, byte b) {
        byte plain = (byte) (b ^ session.key[session.readIndex++]);
        session.readIndex %= session.key.length;
        return plain;
    }

    private byte encrypt(byte b) {
        byte coded = (byte) (b ^ key[writeIndex++]);
        writeIndex %= key.length;
        return coded;
    }

    /**
     * Closes the connection; the reader thread then ends without reporting it.
     */
    public static void disconnect(Session session) {
        running = false;
        session.idle = false;
        try {
            session.socket.close();
            session.reader.close();
            session.output.close();
        } catch (Exception e) {
        }
    }

    public static void attach(Session session, Task task) {
        session.queue = task;
    }

    public static MyVector pending(Session session) {
        return session.queue;
    }

    /**
     * Queues a message; it goes out once the session is logged in.
     */
    public void send(ByteStreamHolder message) {
        queue.addElement(message);
    }

    /**
     * Writes one message now: command, two length bytes and the data, coded with the key once
     * the server has sent it.
     */
    public static void release(Session session, ByteStreamHolder message) {
        byte[] data = message.byteOut.toByteArray();
        synchronized (session.replies) {
            try {
                DataOutputStream out = session.output;
                if (session.encrypted) {
                    out.writeByte(session.encrypt(message.value));
                    out.writeByte(session.encrypt((byte) (data.length >> 8)));
                    out.writeByte(session.encrypt((byte) data.length));
                    for (int i = 0; i < data.length; i++) {
                        out.writeByte(session.encrypt(data[i]));
                    }
                } else {
                    out.writeByte(message.value);
                    out.writeShort(data.length);
                    out.write(data);
                }
                out.flush();
                session.bytesSent += data.length + 3;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void prepare() {
        if (running) {
            Scheduler.state = Status.LOGIN;
        }
    }

    /**
     * Sends the login and waits for its answer.
     */
    public void register(String account, String token) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 1);
        try {
            m.out.writeUTF(account);
            m.out.writeUTF(token);
        } catch (Exception e) {
        }
        request(m);
    }

    public static void setTimeout(long millis) {
        timeout = millis;
    }

    /**
     * Sends a message and waits for the server's answer to it, at most the timeout; nothing once
     * the connection is gone.
     */
    void request(ByteStreamHolder message) {
        if (!running) {
            return;
        }
        synchronized (replies) {
            release(this, message);
            try {
                replies.wait(timeout);
            } catch (InterruptedException e) {
            }
        }
    }

    void replied() {
        synchronized (replies) {
            replies.notifyAll();
        }
    }
}
