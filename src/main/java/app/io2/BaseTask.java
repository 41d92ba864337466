package app.io2;

/**
 * An auto whose tick is onTick(), which keeps a map and zone and fights mobs of a kind.
 */
public abstract class BaseTask extends AutoTask {
    public int targetMapId;
    public int targetZoneId;

    public final void run() {
        onTick();
    }

    public abstract void onTick();

    public void reset() {
        init();
    }

    public static boolean isIdle(Char c) {
        return isDead(c);
    }

    public void setActive(boolean active) {
        setStopped(!active);
    }

    public void moveTo(int mapId, int zoneId, int x, int y) {
        goToMap(mapId, zoneId, x, y);
    }

    /**
     * Walks on toward the player's target.
     */
    public void handleMoving() {
        Mob target = Char.getMyChar().target;
        Char.moveMyCharTo(target.x, target.y);
    }

    /**
     * The nearest live mob of the template to a point, or null.
     */
    public Mob findTarget(int x, int y, int templateId) {
        return GameScreen.nearestMob(x, y, templateId, 0);
    }

    /**
     * Makes the mob the player's target and attacks it.
     */
    public void handleTarget(int templateId, Mob target) {
        Char.getMyChar().target = target;
        if (target != null) {
            Service.getInstance().attack(target.id);
        }
    }
}
