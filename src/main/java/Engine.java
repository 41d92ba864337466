import app.io2.PacketMap;

/**
 * OffsetTable's table: results by their boxed short offset.
 */
final class Engine extends PacketMap {
}
