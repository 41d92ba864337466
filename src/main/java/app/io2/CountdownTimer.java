/*
 * Holds a labelled countdown whose deadline is a millisecond timestamp, computed from seconds or,
 * for type 0, taken as given. checkExpired sets the expired flag only for type 1 timers once the
 * clock reaches the deadline, and formatTime renders a second count as a short clock string.
 */
package app.io2;

public final class CountdownTimer
{
	public short id;
	public short level;
	public String label;

	public boolean expired;

	byte type;
	public long deadline;

	public CountdownTimer(short id, short level, long duration, String label, byte type)
	{
		this.deadline = System.currentTimeMillis() + 1000L * duration;
		this.label = label;
		this.id = id;
		this.level = level;
		this.type = type;

		// Type 0 keeps the third argument as an absolute millisecond deadline instead of seconds
		// from now.
		if (this.type == 0) this.deadline = duration;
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
		// Seconds are dropped and nothing is zero-padded, so 3725 seconds gives seconds 5, minutes
		// 2, hours 1 and returns "1:2".
		if (hours > 0) timer = hours + ":" + minutes;
		else if (minutes > 0) timer = minutes + ":" + seconds;
		else if (seconds < 0) timer = "0:" + seconds;
		else timer = String.valueOf(seconds);

		return timer;
	}

	public final void checkExpired()
	{
		// Only type 1 timers expire.
		if (type != 1) return;

		if (System.currentTimeMillis() - deadline >= 0) expired = true;
	}
}
