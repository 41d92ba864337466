package app.io2;

/**
 * An entry of a PacketBuffer; nothing reads or writes its members.
 */
public final class Node {
}
