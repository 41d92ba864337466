package b;

import app.io2.Rms;

/**
 * The name AppConfig gives the settings storage.
 */
final class Settings {
    static int getInt(String key) {
        return Rms.loadInt(key);
    }

    static String getString(String key) {
        return Rms.loadString(key);
    }
}
