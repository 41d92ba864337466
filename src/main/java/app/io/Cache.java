package app.io;

import app.io2.PacketMap;

/**
 * The cache a cleanup refreshes: refreshing it drops what it holds.
 */
final class Cache extends PacketMap {
    private static final Cache cache = new Cache();

    static Cache getInstance() {
        return cache;
    }

    void refresh() {
        clear();
    }
}
