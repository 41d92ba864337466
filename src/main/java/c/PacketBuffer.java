package c;

/**
 * The type of PacketState's buffer field. PacketState reads none of its members.
 */
public final class PacketBuffer {
}
