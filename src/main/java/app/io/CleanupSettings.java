package app.io;

/**
 * Whether a cleanup also refreshes the cache.
 */
final class CleanupSettings {
    private static final CleanupSettings settings = new CleanupSettings();
    boolean enabled;

    static CleanupSettings getInstance() {
        return settings;
    }
}
