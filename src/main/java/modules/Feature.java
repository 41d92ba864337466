package modules;

import app.io2.AutoTask;
import app.io2.Char;

/**
 * An auto whose tick is execute(), which travels back to the map and zone it keeps.
 */
public abstract class Feature extends AutoTask {
    public int targetMapId;
    public int targetZoneId;

    public final void run() {
        execute();
    }

    public abstract void execute();

    public void reset() {
        init();
    }

    public static boolean shouldSkip(Char c) {
        return isDead(c);
    }

    public void travelTo(int mapId, int zoneId, int x, int y) {
        goToMap(mapId, zoneId, x, y);
    }
}
