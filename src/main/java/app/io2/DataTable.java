package app.io2;

/**
 * A table of the data tables loader.
 */
public final class DataTable extends PacketMap {
}
