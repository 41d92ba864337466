package app.io2;

public final class CountdownTimer
{
	public short offset;
	public short size;
	public String label;

	public boolean expired;

	byte offsets;
	public long deadline;

	public CountdownTimer(short offset, short size, long offsets, String label, byte offset2)
	{
		this.deadline = System.currentTimeMillis() + 1000L * offsets;
		this.label = label;
		this.offset = offset;
		this.size = size;
		this.offsets = offset2;

		// Flag 0 keeps the third argument as an absolute millisecond deadline instead of seconds
		// from now.
		if (this.offsets == 0) this.deadline = offsets;
	}

	static String formatTime(int time)
	{
		int seconds = 0;
		int minutes = 0;
		int hours = 0;

		seconds = time % 60;
		time /= 60;
		minutes = time % 60;
		time /= 60;
		hours = time;

		String timer;
		// 3725 gives "1:2": seconds drop once hours show, and nothing is zero-padded.
		if (hours > 0) timer = hours + ":" + minutes;
		else if (minutes > 0) timer = minutes + ":" + seconds;
		else if (seconds < 0) timer = "0:" + seconds;
		else timer = String.valueOf(seconds);

		return timer;
	}

	public final void checkExpired()
	{
		// Only flag 1 timers expire.
		if (offsets != 1) return;

		if (System.currentTimeMillis() - deadline >= 0) expired = true;
	}
}
