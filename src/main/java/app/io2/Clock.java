package app.io2;

/**
 * A frame counter that blinking drawings (a SkillSlot's overlay) read.
 */
public final class Clock {
    public static int ticks;
}
