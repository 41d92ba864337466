package app;

import app.io2.PacketMap;

/**
 * A table of Offsets (the data tables loader): its entries by key; add puts one.
 */
final class Segment extends PacketMap {
    void add(String key, Object value) {
        put(key, value);
    }
}
