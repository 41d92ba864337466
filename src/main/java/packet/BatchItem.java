package packet;

/**
 * An entry of a PacketBatch; nothing reads or writes its members.
 */
public final class BatchItem {
}
