/*
 * Holds one entry taken from the shared static table, plus a position, a delay in whole seconds
 * and an offset; clears drops the shared table.
 */
package app.io2;

public final class Frames {

	public short		offset;
	public Entry		current;
	public int			position;
	public int			delay;
	public static Entry[] table;

	public Frames(byte index, int position, int delayMillis, short offset)
	{
		this.current = table[index];
		this.position = position;
		// Integer division truncates, so 1999 ms gives 1 and 999 ms gives 0.
		this.delay = (delayMillis / 1000);
		this.offset = offset;
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
		table = null;
	}

	static
	{
		Static.regClass(26);
		cinitclone();
	}
}
