package app.io2;

/**
 * An auto whose tick is handle(): by default the next step of the story quest, until it is done.
 */
public abstract class BaseHandler extends AutoTask {
    /** The mob template the quest step asks for, or -1. */
    private int target = -1;

    public final void run() {
        handle();
    }

    public void handle() {
        Char me = Char.getMyChar();
        if (!isFinished(me) && me.progress != null) {
            handleFrame(me, me.progress.map, (byte) me.progress.npc);
        }
    }

    /**
     * One step of the quest's stage: the npc's map and the npc.
     */
    public void handleFrame(Char me, int map, byte npc) {
    }

    public boolean isFinished(Char me) {
        return me.stage >= 9;
    }

    public static void setEnabled(boolean pause) {
        setStopped(pause);
    }

    public static void sleep(long millis) {
        Util.sleep(millis);
    }

    public void setTarget(int template) {
        target = template;
    }

    /**
     * Tells the server the step is done where the player stands.
     */
    public void updateStatus(int status, int value) {
        Service.getInstance().questStatus(status, value, target);
    }
}
