/*
 * Plain mutable record of public fields, with no behavior or validation.
 */
package packet;

public final class PacketInfo {
	public String label;
	public byte kind;
	public int size;
	public InfoItem[] items;
	public String[] names;
	public int count;
	public int index;
}
