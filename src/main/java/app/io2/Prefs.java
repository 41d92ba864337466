package app.io2;

/**
 * The name the start-up prefs give the settings storage.
 */
final class Prefs {
    static int getInt(String key) {
        return Rms.loadInt(key);
    }

    static String getString(String key) {
        return Rms.loadString(key);
    }
}
