/*
 * Keeps a buffer, looked up by its kind id through PacketBuffers, with cursor, bounds and counts;
 * the constructors start it, and seek then moves cursor and base and sets mode 2.
 */
package io;

public final class SeekRecord {
	
	public SeekRecord(short offset, short kind, int cursor, int end) {
		this.offset = offset;
		buffer = PacketBuffers.forId(kind);
		this.cursor = cursor;
		start = cursor;
		base = end;
		this.end = end;
		mode = 1;
	}

	public SeekRecord(short offset, short kind, int cursor, int end, int start, int capacity) {
		this.offset = offset;
		buffer = PacketBuffers.forId(kind);
		this.start = start;
		this.end = end;
		this.cursor = start;
		base = capacity;
		// Distances are kept in 4-byte units
		count = start - cursor >> 2;
		this.capacity = 5;
	}

	public final void seek(int cursor, int base) {
		this.cursor = cursor;
		this.base = base;
		// Subtraction binds before the shift, so cursor 20 and start 4 give (20 - 4) >> 2 = 4.
		count = cursor - start >> 2;
		capacity = base - end >> 2;
		mode = 2;
	}

	public long position = 0L;

	public int count;
	public int capacity;
	public int cursor;
	public PacketBuffer buffer;
	public byte mode;
	public int start;
	public int end;
	public int offset;
	public int base;
	public boolean ready = false;

	public PacketChunk chunk;

}
