package app.io2;

/**
 * The PacketWriter table: templates by their boxed short id.
 */
final class PacketTable extends PacketMap {
}
