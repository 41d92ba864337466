package app.io;

import app.io2.AutoTask;

/**
 * An auto whose tick is tick().
 */
public abstract class RefineTask extends AutoTask {
    public final void run() {
        tick();
    }

    public abstract void tick();
}
