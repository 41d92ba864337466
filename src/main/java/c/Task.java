package c;

import app.io.NoPkListScreen;
import app.io.PkList;
import app.io2.AutoTask;
import app.io2.Char;
import app.io2.GameScreen;
import app.io2.Service;

/**
 * An auto whose tick is execute(), that goes to a point and acts there: Auto PK's point is the
 * nearest character of the PK list (not in the no-PK list), which it attacks on reaching it.
 */
public abstract class Task extends AutoTask {
    public int targetX;
    public int targetY;

    public final void run() {
        execute();
    }

    public abstract void execute();

    public static boolean check(Char me) {
        return isDead(me);
    }

    public static void finish(boolean pause) {
        setStopped(pause);
    }

    /**
     * The nearest character to attack, or null.
     */
    static Char target() {
        Char me = Char.getMyChar();
        Char nearest = null;
        for (int i = 0; i < GameScreen.chars.size(); i++) {
            Char c = (Char) GameScreen.chars.elementAt(i);
            if (PkList.contains(c.cName) && !NoPkListScreen.contains(c.cName) && (nearest == null
                    || Math.abs(c.cx - me.cx) + Math.abs(c.cy - me.cy) < Math.abs(nearest.cx - me.cx) + Math.abs(nearest.cy - me.cy))) {
                nearest = c;
            }
        }
        return nearest;
    }

    public void start(int x, int y, int phase, int pending) {
        Char.moveMyCharTo(x, y);
    }

    /**
     * Attacks the character standing at the point.
     */
    public void onReached() {
        Char target = target();
        if (target != null && target.cx == targetX && target.cy == targetY) {
            Service.getInstance().attackChar(target.charID);
        }
    }
}
