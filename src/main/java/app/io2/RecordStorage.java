package app.io2;

/**
 * The name SettingsForm gives the record storage.
 */
final class RecordStorage {
    static void saveRecord(String name, byte[] data) {
        Rms.save(name, data);
    }
}
