package packet;

/**
 * An entry of a PacketInfo; nothing reads or writes its members.
 */
public final class InfoItem {
}
