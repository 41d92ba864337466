/*
 * Each tick of these autos runs execute(); the static helpers forward to AutoTask's death check
 * and pause switch.
 */
package app.io2;

/**
 * An auto whose tick is execute().
 */
public abstract class AutoFunction extends AutoTask {
    public final void run() {
        execute();
    }

    public abstract void execute();

    public static boolean isUnavailable(Char c) {
        return isDead(c);
    }

    public static void setPaused(boolean pause) {
        setStopped(pause);
    }
}
