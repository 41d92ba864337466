package c;

import app.io2.PacketMap;

/**
 * One of PacketWriter's four shared tables.
 */
public final class PacketTable extends PacketMap {
}
