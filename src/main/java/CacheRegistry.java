/**
 * Where a cache finds the backing the caches share: releasing it empties the shared store.
 */
final class CacheRegistry {
    private static final Releasable backing = new Releasable() {
        public void releaseResources() {
            CacheStore.clear();
        }
    };

    static Releasable getBacking() {
        return backing;
    }
}
