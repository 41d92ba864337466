package app.io2;

/**
 * Counts the messages the send queue has written.
 */
public final class Diagnostics {
    public static int sent;

    public static void onPacket() {
        sent++;
    }
}
