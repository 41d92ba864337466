package app;

/**
 * The value ItemScanner.inRange tests (29 to 33). Nothing else reads or sets it.
 */
final class SharedState {
    static int value;
}
