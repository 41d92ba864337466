package auto;

import app.io2.AutoConfig;
import app.io2.AutoTask;
import app.io2.Char;
import app.io2.MessageDispatcher;

/**
 * An auto whose tick is execute(), that runs the story quest's script (MessageDispatcher) step by
 * step, and goes to its npc's map.
 */
public class BaseTask extends AutoTask {
    private final MessageDispatcher script = new MessageDispatcher();
    public int pending = -1;

    public final void run() {
        execute();
    }

    public void execute() {
    }

    public boolean isFinished(Char me) {
        return script.isFinished(me);
    }

    /**
     * Stops the auto; with restore, the one before it comes back.
     */
    public static void stop(boolean restore) {
        if (restore) {
            AutoConfig.restorePreviousAuto();
        } else {
            AutoConfig.stop();
        }
    }

    public void moveTo(byte mapId, int zoneId, int x, int y) {
        goToMap(mapId, zoneId, x, y);
    }

    public void applyAction(Char me, byte mapId, byte npcId) {
        script.handleFrame(me, mapId, npcId);
    }
}
