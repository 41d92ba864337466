package app;

/**
 * The mode ExpiryText tests (34, and 40 to 43). Nothing else reads or sets it.
 */
final class AppState {
    static int currentMode;
}
