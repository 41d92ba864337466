import app.io2.Rms;

/**
 * The name SettingsForm gives the record storage.
 */
final class RecordStoreHelper {
    static void saveData(String name, byte[] data) {
        Rms.save(name, data);
    }
}
