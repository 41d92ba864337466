package io;

import app.io.ByteStreamHolder;
import app.io2.MyVector;
import app.io2.Session;

/**
 * The name Pump gives the session's send queue calls.
 */
final class Host {
    static MyVector pending(Session session) {
        return Session.pending(session);
    }

    static void process(Session session, ByteStreamHolder message) {
        Session.release(session, message);
    }
}
