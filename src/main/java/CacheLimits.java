/**
 * The number of entry slots a cache has.
 */
final class CacheLimits {
    static final int MAX_COUNT = 10;
}
