/**
 * The settings MessageDispatcher saves after its update. They hold no value in the first commit,
 * so saving them writes nothing.
 */
final class Settings {
    static final Settings current = new Settings();

    void save() {
    }
}
