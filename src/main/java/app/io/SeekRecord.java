package app.io;

public final class SeekRecord {

	public int index;

	public Cursor cursor;

	public Buffer buffer;

	public int count;

	public int start;

	public int limit;

	public int position;

	public int mark;

	public byte flags;

	public long step = 0L;

	public int end;


	public boolean ready = false;

	public SeekRecord(short handle, short rootCursor, int byteOffset, int pos) {

		this.limit = handle;
		this.cursor = Cursors.resolve(rootCursor);
		this.index = byteOffset;
		this.count = byteOffset;
		this.start = pos;
		this.end = pos;
		this.flags = 1;

	}


	public SeekRecord(short handle, short rootCursor, int byteOffset, int pos, int mapKey, int root) {

		this.limit = handle;
		this.cursor = Cursors.resolve(rootCursor);
		this.count = mapKey;
		this.end = pos;
		this.index = mapKey;
		this.start = root;
		this.position = mapKey - byteOffset >> 2;
		this.mark = 5;

	}


	/**
	 * Moves to a new position and stores the distance from the recorded
	 * origin, divided by four.
	 */
	public final void seek(int index, int start) {
		this.index = index;
		this.start = start;
		this.flags = 2;
		// Subtraction binds before the shift, so this is (index - count) >> 2, e.g. 20 and 4 give 4.
		// A shift rounds negative gaps down, so -6 gives -2.
		this.position = index - this.count >> 2;
		// The origin here is end, which both constructors set from pos.
		this.mark = start - this.end >> 2;
	}

}
