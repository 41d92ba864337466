package c;

import app.io2.PacketMap;

/**
 * Packet51's table: entries by their boxed short id.
 */
final class Table extends PacketMap {
    Object wrap(Object key) {
        return get(key);
    }
}
