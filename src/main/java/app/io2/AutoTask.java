package app.io2;

import app.io.BotSettings;

/**
 * An auto: AutoConfig runs the current one once per screen update. The helpers its kinds share
 * are here: death, revival, going to a map and zone and walking to a point, pausing.
 */
public abstract class AutoTask {
    /** Set to pause the current auto: its ticks are skipped until an auto is started again. */
    public static boolean stopped;
    private long nextMapRequest;

    /** One tick. */
    public abstract void run();

    public void init() {
        nextMapRequest = 0L;
    }

    public static boolean isDead(Char c) {
        return c.hp <= 0;
    }

    public static void setStopped(boolean stop) {
        stopped = stop;
        if (stop) {
            GameScreen.showMessage("Tạm dừng auto");
        }
    }

    /**
     * Revives the player: in place with gold when asked and the setting allows it, else in town.
     */
    public void revive(boolean withGold) {
        Service.getInstance().revive(withGold && BotSettings.reviveWithGold);
    }

    /**
     * One step toward a map and zone (a negative zone: any), then a point (negative: none). The
     * map is asked for at most once per next-map delay.
     */
    public void goToMap(int mapId, int zoneId, int x, int y) {
        long now = System.currentTimeMillis();
        if (TileMap.mapID != mapId || (zoneId >= 0 && TileMap.zoneID != zoneId)) {
            if (now >= nextMapRequest) {
                Service.getInstance().changeMap(mapId, zoneId < 0 ? 0 : zoneId);
                nextMapRequest = now + BotSettings.nextMapDelay;
            }
        } else if (x >= 0 && y >= 0 && (Char.getMyChar().cx != x || Char.getMyChar().cy != y)) {
            Char.moveMyCharTo(x, y);
        }
    }
}
