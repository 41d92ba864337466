package app.io2;

/**
 * The block of a FieldTable; nothing reads or writes its members.
 */
public final class PacketBlock {
}
