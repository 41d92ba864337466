package app.io2;

/**
 * A template the PacketWriter table keeps by its short id.
 */
public final class Packet {
    public short id;
}
