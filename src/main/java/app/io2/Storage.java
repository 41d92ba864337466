package app.io2;

/**
 * The name ListUtils gives the record storage.
 */
final class Storage {
    static void store(String name, byte[] data) {
        Rms.save(name, data);
    }
}
