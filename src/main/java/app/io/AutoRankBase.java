package app.io;

import app.io2.AutoTask;
import app.io2.Char;
import app.io2.GameCanvas;

/**
 * An auto whose tick is onTick(), which does tasks in a map and zone and goes home to the village.
 */
public abstract class AutoRankBase extends AutoTask {
    public int taskMapId = -1;
    public int taskZoneId = -1;

    public final void run() {
        onTick();
    }

    public abstract void onTick();

    public void onStart() {
        init();
    }

    /**
     * Whether a dialog stands in the way on the screen; the mod's own menu is the user's, who may
     * open it to stop the auto.
     */
    public static boolean hasOpenMenu(Char me) {
        return GameCanvas.currentDialog != null;
    }

    public void goTo(int mapId, int zoneId, int x, int y) {
        goToMap(mapId, zoneId, x, y);
    }

    public void goHome() {
        goToMap(GameMap.VILLAGE, -1, -1, -1);
    }
}
