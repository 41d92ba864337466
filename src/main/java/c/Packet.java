package c;

/**
 * What PacketWriter.write(Packet) takes. PacketWriter reads none of its members.
 */
public final class Packet {
}
