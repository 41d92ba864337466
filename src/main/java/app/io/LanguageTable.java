package app.io;

import app.io2.Rms;

/**
 * The name LanguageIndex gives the stored int settings.
 */
final class LanguageTable {
    static int indexOf(String key) {
        return Rms.loadInt(key);
    }
}
