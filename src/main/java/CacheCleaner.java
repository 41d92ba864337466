public final class CacheCleaner
        extends AbstractCache
        implements Releasable {

    public static void clears() {
        lastKey = null;
        lastValue = null;
    }

    @Override
    public final void releaseResources() {
        CacheStore.clear();
        System.gc();

        super.releaseResources();
        // Once every entry slot is empty, the shared backing can be released as well
        for (int i = 0; i < entries.length; ++i)
            if (entries[i] != null) {
                empty = false;
                break;
            }
        if (empty)
            CacheRegistry.getBacking().releaseResources();
    }

    @Override
    public final void compact() {
        final int next = CacheStats.counter + 1;
        CacheStats.counter = next;
        // Wrap the counter around once it has run far past the limit
        if (next > CacheLimits.MAX_COUNT * 3 + 100) {
            // For example, with MAX_COUNT of 10, reaching 131 resets the counter to 100.
            CacheStats.counter = 100;
        }
        if (pendingCount > 0) {
            --pendingCount;
            // Flushes only on the decrement that brings pendingCount to zero, and only while floor
            // is non-negative.
            if (pendingCount == 0 && floor >= 0) {
                flush();
            }
        }
    }
}
