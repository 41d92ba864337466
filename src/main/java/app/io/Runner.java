package app.io;

import app.io2.AutoTask;

/**
 * The auto runner's wait: released, the paused auto goes on.
 */
public final class Runner {
    public static boolean waiting;

    public static void wake() {
        AutoTask.setStopped(false);
    }
}
