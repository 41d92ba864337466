package io;

import app.io2.PacketMap;

/**
 * The buffers by their short id, as SeekRecord looks them up.
 */
final class PacketBuffers {
    static final PacketMap buffers = new PacketMap();

    /**
     * The buffer put under the id, or null when there is none.
     */
    static PacketBuffer forId(short id) {
        return (PacketBuffer) buffers.get(Short.valueOf(id));
    }
}
