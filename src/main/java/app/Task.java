package app;

import app.io2.AutoConfig;
import app.io2.AutoTask;
import app.io2.Char;
import app.io2.GameScreen;
import app.io2.Item;
import app.io2.Mob;
import app.io2.Service;

/**
 * An auto whose tick is close(), which hunts in a map and zone: finding mobs in an area,
 * attacking, healing, going back to town. Started for a fame task (backWhenTaskDone), it gives
 * way to the auto before it once the task is done.
 */
public abstract class Task extends AutoTask {
    public int mapId;
    public int zoneId;
    public boolean anyZone;
    public int destX = -1;
    public int destY = -1;
    public boolean backWhenTaskDone;

    public final void run() {
        app.io.Task task = Char.getMyChar().task;
        if (backWhenTaskDone && (task == null || task.count >= task.maxCount)) {
            AutoConfig.restorePreviousAuto();
            return;
        }
        close();
    }

    public abstract void close();

    public void reset() {
        init();
    }

    /**
     * Goes back to the home village.
     */
    public static void returnToTown() {
        Service.getInstance().changeMap(22, 0);
    }

    /**
     * Heals with the first potion of the bag (template type 16).
     */
    public void recover() {
        Item[] bag = Char.getMyChar().arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].template.type == 16) {
                Service.getInstance().useItem(i);
                return;
            }
        }
    }

    /**
     * The area to hunt in: its centre and size (0: the whole map).
     */
    public int[] findSpot(int x, int y, int size) {
        return new int[]{x, y, size};
    }

    /**
     * Takes the nearest live mob of the template (-1: any) in the area as the target, and walks
     * to it.
     */
    public void moveToMob(int templateId, int[] area) {
        Char me = Char.getMyChar();
        Mob nearest = null;
        for (int i = 0; i < GameScreen.mobs.size(); i++) {
            Mob mob = (Mob) GameScreen.mobs.elementAt(i);
            boolean inArea = area[2] <= 0 || Math.abs(mob.x - area[0]) + Math.abs(mob.y - area[1]) <= area[2];
            if (mob.status != 0 && inArea && (templateId < 0 || mob.templateId == templateId) && (nearest == null
                    || Math.abs(mob.x - me.cx) + Math.abs(mob.y - me.cy) < Math.abs(nearest.x - me.cx) + Math.abs(nearest.y - me.cy))) {
                nearest = mob;
            }
        }
        me.target = nearest;
        if (nearest != null && (me.cx != nearest.x || me.cy != nearest.y)) {
            Char.moveMyCharTo(nearest.x, nearest.y);
        }
    }

    /**
     * Attacks the mob with the id, or (-1) the player's target; a dead target is let go.
     */
    public void attack(int mobId) {
        Char me = Char.getMyChar();
        Mob target = me.target;
        if (mobId < 0 && target != null) {
            if (target.status == 0) {
                me.target = null;
            } else {
                Service.getInstance().attack(target.id);
            }
        } else if (mobId >= 0) {
            Service.getInstance().attack(mobId);
        }
    }

    public void moveTo(int mapId, int zoneId, int x, int y) {
        goToMap(mapId, anyZone ? -1 : zoneId, x, y);
    }
}
