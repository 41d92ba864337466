package app.io2;

/**
 * Values that replace a SkillSlot's own level, position and limit while their flag is set.
 */
public final class SlotOverrides {
    public static boolean flagHigh;
    public static int levelHigh;
    public static boolean ready;
    public static int pendingHigh;
    public static boolean idle;
    public static int idleLevel;
}
