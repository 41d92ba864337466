package app.io;

import app.io2.PacketMap;

/**
 * The cursors by their short id, as SeekRecord resolves them.
 */
final class Cursors {
    static final PacketMap cursors = new PacketMap();

    /**
     * The cursor put under the id, or null when there is none.
     */
    static Cursor resolve(short id) {
        return (Cursor) cursors.get(Short.valueOf(id));
    }
}
