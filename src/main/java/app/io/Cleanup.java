package app.io;

/**
 * Whether a cleanup runs; OffsetCleaner clears it once its cleanup is flushed.
 */
final class Cleanup {
    static boolean running;

    /**
     * Ends a cleanup; nothing is held back for it to write out.
     */
    static void flush() {
    }
}
