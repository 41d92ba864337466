package app.io;

import app.io2.PacketMap;

/**
 * OffsetTable's table: its entries by their boxed short key.
 */
public final class OffsetMap extends PacketMap {
}
