package app.io2;

/**
 * The name CursorTask gives the stored int settings.
 */
final class Preferences {
    static int readInt(String key) {
        return Rms.loadInt(key);
    }
}
