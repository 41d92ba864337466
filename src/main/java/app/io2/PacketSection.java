package app.io2;

/**
 * The section of a FieldTable; nothing reads or writes its members.
 */
public final class PacketSection {
}
