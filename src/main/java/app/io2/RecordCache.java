package app.io2;

/**
 * The name the effect images give the record storage.
 */
final class RecordCache {
    static byte[] read(String name) {
        return Rms.load(name);
    }
}
