package app;

/**
 * An effect shown above a character: its effect id and place, for a number of loops.
 */
public final class Tag {
    public short effectId;
    public short x;
    public short y;
    public boolean repeat;
    public int duration;

    public Tag(short id, boolean a, boolean b, boolean c, boolean d, boolean e, short effectId, int loops,
            int dx, int dy, int speed, short x, short y, byte layer, byte frame, boolean repeat, boolean flip) {
        this.effectId = effectId;
        this.x = x;
        this.y = y;
        this.repeat = repeat;
        this.duration = loops;
    }
}
