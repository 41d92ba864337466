import app.io2.PacketMap;

/**
 * Holder's table: entries by their boxed short id.
 */
final class ShortCache extends PacketMap {
    Object lookup(Object key) {
        return get(key);
    }
}
