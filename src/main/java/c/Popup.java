package c;

/**
 * The message the server shows in a popup, until it is closed.
 */
final class Popup {
    static Object current;

    static void close() {
        current = null;
    }
}
