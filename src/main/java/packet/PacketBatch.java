/*
 * Mutable batch record; its timestamp is read from the system clock at construction.
 */
package packet;

public final class PacketBatch {
	public BatchEntry[] entries;
	public BatchItem[] items;
	public long id = 0;
	public long timestamp = System.currentTimeMillis();
	public short[] payload;
}
