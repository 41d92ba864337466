package app.io2;

import app.io.ByteStreamHolder;

/**
 * Every request to the server; each method writes one message.
 */
public final class Service {
    private static final Service instance = new Service();

    public static Service getInstance() {
        return instance;
    }

    public static Service gI() {
        return instance;
    }

    /**
     * Enters the game with the character the login gave.
     */
    public void update(int user, String name, String version) {
        ByteStreamHolder m = new ByteStreamHolder((byte) 2);
        try {
            m.out.writeInt(user);
            m.out.writeUTF(name);
            m.out.writeUTF(version);
            Session.release(Session.current, m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a request with no data and waits for its answer.
     */
    public void send(int command) {
        Session.current.request(new ByteStreamHolder((byte) command));
    }
}
