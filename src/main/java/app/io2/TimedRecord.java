package app.io2;

/**
 * The type TimedRecord. Holds the values of a packet together with the time it was created.
 */
public final class TimedRecord {

	public String name = "";
	public long timestamp;
	public short mode;
	public short level;
	public int cursor3 = -1;
	public byte offsets;
	public String offset = "";
	public PacketStream stream = new PacketStream();
	public int index = -1;
	public int length = -1;

	/**
	 * Instantiates a new TimedRecord.
	 *
	 * @param offset  the offset
	 * @param offsets the offsets
	 * @param level   the level
	 * @param mode    the mode
	 * @param cursor3 the cursor
	 * @param name    the name
	 * @param stream  the stream
	 * @param index   the index
	 * @param length  the length
	 */
	public TimedRecord(String offset, byte offsets,short level, short mode, int cursor3, String name, PacketStream stream, int index, int length) {
		// Every argument overwrites its field's default, so a null argument leaves that field
		// null.
		this.offset = offset;
		this.level = level;
		this.mode = mode;
		this.cursor3 = cursor3;
		this.name = name;
		this.stream = stream;
		this.index = index;
		this.length = length;
		// Wall-clock milliseconds since the epoch, set once here and not updated when public
		// fields change later.
		this.timestamp = System.currentTimeMillis();
		this.offsets = offsets;
	}
}
