package app.io;

import app.io2.Static;

/**
 * <div style="text-align: justify">
 * The {@code SharedInstance} class holds a shared instance of itself and
 * registers itself with {@code Static} when loaded.
 * </div>
 */
public final class SharedInstance {
    /**
     * The shared instance.
     */
    static SharedInstance instance = null;
    public static void cinitclone() {
    }
    static {
      Static.regClass(50);
      // Loading only registers the class with Static, since cinitclone does nothing.
      cinitclone();
    }
    public static void clears() {
        instance = null;
    }
}
