package app.io2;

/**
 * An auto whose tick is update(), which keeps the map and zone it was started in.
 */
public abstract class AutoBase extends AutoTask {
    public int savedMapId;
    public int savedZoneId;

    public final void run() {
        update();
    }

    public abstract void update();
}
