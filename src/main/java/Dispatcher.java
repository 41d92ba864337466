import app.io2.Diagnostics;

/**
 * The name QueueDrainer gives the count of the messages the send queue writes.
 */
final class Dispatcher {
    static void flush() {
        Diagnostics.onPacket();
    }
}
