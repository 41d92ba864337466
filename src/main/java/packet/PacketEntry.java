/*
 * Mutable named span given by a short offset and length; each instance starts disabled.
 */
package packet;

public final class PacketEntry {
	public short offset;
	public short length;
	public String name;

	public boolean enabled = false;

	public PacketEntry(String name, short  offset,short  length){
		this.offset = offset;
		this.length = length;
		this.name = name;
	}

}
