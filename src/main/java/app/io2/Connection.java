package app.io2;

/**
 * The name ChunkReader gives the session's static calls.
 */
final class Connection {
    static byte decrypt(Session session, byte b) {
        return Session.decrypt(session, b);
    }

    static Session getInstance() {
        return Session.getInstance();
    }

    static void disconnect(Session session) {
        Session.disconnect(session);
    }
}
