/*
 * Draws a skill's icon with a cooldown overlay and reports the slot's level, position and limit,
 * each replaced by a SlotOverrides value while that value's flag is set. draw and isCoolingDown
 * both measure the time since startTime against threshold, and draw clears finished once that
 * window has passed.
 */
package app.io2;

import javax.microedition.lcdui.Graphics;

public final class SkillSlot {
    public long startTime;
    public int offset;
    public Sink sink;
    public short flags;
    public int limit;
    public int level;
    public int threshold;
    public Chunk[] chunks;
    public boolean finished = false;
    public int position;
    public int capacity;
    public int mark;

    public final int computeLevel() {
        return SlotOverrides.flagHigh ? SlotOverrides.levelHigh : this.level;
    }

    public final void draw(int x, int y, Graphics target) {
        Buffers.copyInto(target, this.sink.source, x, y, 0, ChunkTarget.anchor);
        long elapsed = System.currentTimeMillis() - this.startTime;

        if (elapsed < this.threshold) {
            target.setColor(3355443);
            // alternate the shade every few ticks while finished
            if (this.finished && Clock.ticks % 6 > 2) {
                target.setColor(4473924);
            }
            // overlay shrinks from the top as the time runs out
            int chunkCount = (int) ((elapsed * 18L) / this.threshold);
            // With threshold 1000 and 500 ms elapsed, chunkCount is 500*18/1000 = 9, so the
            // rectangle starts 9 rows down and covers the lower 9 of the 18 rows; at 0 ms it
            // covers all 18.
            target.fillRect(x - 9, (y - 9) + chunkCount, 18, 18 - chunkCount);
            return;
        }

        // Reached only after the window, so a finished slot keeps alternating its shade until its
        // time is up.
        this.finished = false;
    }

    /**
     * True while still inside the threshold window, the same test draw shades under.
     */
    public final boolean isCoolingDown() {
        return System.currentTimeMillis() - this.startTime < this.threshold;
    }

    public final int pending() {
        return SlotOverrides.ready ? SlotOverrides.pendingHigh : this.position;
    }

    public final int checkLevel() {
        return SlotOverrides.idle ? SlotOverrides.idleLevel : this.limit;
    }
}
