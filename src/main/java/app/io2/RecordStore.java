package app.io2;

/**
 * The name InstallForm gives the record storage.
 */
final class RecordStore {
    static byte[] load(String name) {
        return Rms.load(name);
    }

    static void save(String name, byte[] data) {
        Rms.save(name, data);
    }
}
