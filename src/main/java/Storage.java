import app.io2.Rms;

/**
 * The name SetupForm and EffectCache give the record storage: a record by name (null when none),
 * and a record saved under a name.
 */
final class Storage {
    static byte[] record(String name) {
        return Rms.load(name);
    }

    static void record(String name, byte[] data) {
        Rms.save(name, data);
    }

    static byte[] load(String name) {
        return Rms.load(name);
    }
}
