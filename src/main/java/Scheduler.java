import app.io.ByteStreamHolder;
import app.io2.MyVector;
import app.io2.Session;

/**
 * The name QueueDrainer gives the session's send queue: the messages waiting, and the writing of
 * one of them now.
 */
final class Scheduler {
    static MyVector pendingQueue(Session session) {
        return Session.pending(session);
    }

    static void handle(Session session, ByteStreamHolder message) {
        Session.release(session, message);
    }
}
