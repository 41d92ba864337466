package app.io;

import app.io2.AutoTask;

/**
 * An auto whose tick is apply().
 */
public abstract class BaseSpec extends AutoTask {
    public final void run() {
        apply();
    }

    public abstract void apply();

    public static void pause(boolean pause) {
        setStopped(pause);
    }
}
