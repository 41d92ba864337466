/*
 * A named timer: in state 1 it expires once the clock passes its deadline, which is now plus the
 * duration in seconds; in state 0 the duration is kept raw as the deadline and checkExpired never
 * fires.
 */
package app.io;

public final class Countdown {

    byte state;
    public short offset;
    long deadline;
    public String name;
    public short cursor2;
    public boolean expired;

    public Countdown(final short offset, final short cursor, final long duration, final String name, final byte state) {
        this.deadline = System.currentTimeMillis() + 1000L * duration;
        this.name = name;
        this.offset = offset;
        this.cursor2 = cursor;
        this.state = state;
        if (this.state == 0) {
            this.deadline = duration;
        }
    }

    /**
     * Shows hours:minutes when there are hours, else minutes:seconds, else seconds, unpadded: 3725
     * gives 1:2, 125 gives 2:5, 45 gives 45, and -5 gives 0:-5.
     */
    static String formatTime(int totalSeconds) {
        int sec = totalSeconds % 60;
        int totalMinutes = totalSeconds / 60;
        int minutes = totalMinutes % 60;
        int hours = totalMinutes / 60;
        String result;
        if (hours > 0) {
            result = String.valueOf(new StringBuffer(String.valueOf(hours)).append(":").append(minutes));
        } else if (minutes > 0) {
            result = new StringBuffer().append(minutes).append(":").append(sec).toString();
        } else if (sec < 0) {
            result = new StringBuffer("0:").append(sec).toString();
        } else {
            result = String.valueOf(sec);
        }

        return result;
    }

    public final void checkExpired() {
        if (state == 1 && System.currentTimeMillis() - this.deadline >= 0L) {
            this.expired = true;
        }
    }
}
