/**
 * The settings MessageDispatcher saves after its update. They hold no value, so saving them writes
 * nothing.
 */
final class Settings {
    static final Settings current = new Settings();

    void save() {
    }
}
