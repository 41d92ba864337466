/*
 * Each record resolves an entry from a shared static table by index and keeps a cursor, offset and
 * whole seconds.
 */
package app.io;

import app.io2.Static;

public final class Offsets {

	static {
		Static.regClass(26);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static OffsetEntry[] offsets;
	public short offset;
	public int cursor3;
	public OffsetEntry entry;
	public int seconds;

	public Offsets(final byte index, final int cursor3, final int millis, final short offset) {
		// The table must be filled first, since clears() sets it to null.
		this.entry = offsets[index];
		this.cursor3 = cursor3;
		// Integer division truncates, so 2500 millis gives 2.
		this.seconds = millis / 1000;
		this.offset = offset;
	}

	public static void clears() {
		offsets = null;
	}
}
