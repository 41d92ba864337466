import app.io2.PacketMap;

/**
 * The store the caches share: cached objects by key.
 */
final class CacheStore {
    static final PacketMap table = new PacketMap();

    static void clear() {
        table.clear();
    }
}
