/**
 * How many times the caches were compacted.
 */
final class CacheStats {
    static int counter;
}
