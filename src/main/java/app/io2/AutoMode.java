package app.io2;

/**
 * An auto whose tick is update(), which fights the mobs around its home point: it takes the
 * nearest live mob (of TargetConfig's templates, when enabled) within reach of home, attacks it,
 * and waits for the next when it dies.
 */
public abstract class AutoMode extends AutoTask {
    /** How far from home the mode looks for mobs. */
    static final int REACH = 120;
    public static boolean busy;
    public Phase phase = Phase.WAITING;
    public Phase nextPhase = Phase.ENGAGED;
    public boolean manual;
    public int homeX;
    public int homeY;
    private static MyVector templates;

    public final void run() {
        update();
    }

    public abstract void update();

    public abstract ModeAction chooseAction(Char me, int start, int end, Char other, boolean flag);

    public void reset() {
        init();
        templates = null;
    }

    public static boolean canAct(Char me) {
        return isDead(me);
    }

    public static void setActive(boolean pause) {
        setStopped(pause);
    }

    /**
     * Keeps to TargetConfig's mob templates.
     */
    public void prepareTargets(int end, boolean flag) {
        templates = TargetConfig.entries;
    }

    /**
     * Attack when a live mob is in reach of the point, else walk.
     */
    public static ModeAction actionAt(int x, int y) {
        return nearest(x, y) != null ? ModeAction.ATTACK : ModeAction.MOVE;
    }

    static Mob nearest(int x, int y) {
        Mob nearest = null;
        for (int i = 0; i < GameScreen.mobs.size(); i++) {
            Mob mob = (Mob) GameScreen.mobs.elementAt(i);
            int distance = Math.abs(mob.x - x) + Math.abs(mob.y - y);
            if (mob.status != 0 && distance <= REACH
                    && (templates == null || templates.contains(Integer.valueOf(mob.templateId)))
                    && (nearest == null || distance < Math.abs(nearest.x - x) + Math.abs(nearest.y - y))) {
                nearest = mob;
            }
        }
        return nearest;
    }

    /**
     * Stops waiting for a move answer.
     */
    public void halt() {
        Char.moving = false;
    }

    public void setTargetIndex(int index) {
        if (index < 0) {
            Char.getMyChar().target = null;
        }
    }

    /**
     * No target point: the mode waits for the next mob.
     */
    public void setTargetPoint(int x, int y) {
        nextPhase = Phase.WAITING;
    }

    /**
     * Fights from home: attacks the mob in reach, or goes back home when none is.
     */
    public void resume(Phase now, Phase next, int x, int y) {
        Char me = Char.getMyChar();
        Mob target = me.target;
        if (target == null || target.status == 0) {
            target = nearest(x, y);
            me.target = target;
        }
        if (target != null && chooseAction(me, 0, REACH, null, false) == ModeAction.ATTACK) {
            phase = Phase.ENGAGED;
            Service.getInstance().attack(target.id);
            if (target.status == 0) {
                phase = Phase.WAITING;
                nextPhase = Phase.ENGAGED;
            }
        } else if (target == null && (me.cx != x || me.cy != y)) {
            Char.moveMyCharTo(x, y);
        } else if (target != null) {
            Char.moveMyCharTo(target.x, target.y);
        }
    }
}
