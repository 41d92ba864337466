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
     * Takes the live mob of the template (-1: any) nearest to the area's centre, within the area
     * (the whole map: nearest to the player), as the target, and walks to it.
     */
    public void moveToMob(int templateId, int[] area) {
        Char me = Char.getMyChar();
        Mob nearest = area[2] > 0 ? GameScreen.nearestMob(area[0], area[1], templateId, area[2])
                : GameScreen.nearestMob(me.cx, me.cy, templateId, 0);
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
