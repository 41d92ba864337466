package app.io;

import app.io2.AutoTask;

/**
 * An auto whose tick is load().
 */
public abstract class BaseLoader extends AutoTask {
    public final void run() {
        load();
    }

    public abstract void load();
}
