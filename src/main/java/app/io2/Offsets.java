package app.io2;

/**
 * This class is used to store the offsets of a packet.
 */
public final class Offsets {
	/**
	 * Every field starts at zero until a caller assigns it.
	 */
	public int checksum;
	public int headerLength;
	public int start;
	public int dataLength;
	public int end;

}
