package app;

import app.io2.AutoBot;
import app.io2.AutoConfig;
import app.io2.Char;
import app.io2.GameScreen;
import app.io2.TileMap;

/**
 * An auto whose tick is run(), that waits for commands from the controlling character
 * (BotConfig.controllerName): the message handler hands a command in as value and force. The
 * command "bot" starts Auto đặt bot, which comes back when its bot list is done.
 */
public abstract class AutoTask extends app.io2.AutoTask {
    public State state = State.IDLE;
    public State nextState = State.WAITING;
    public boolean force;
    public Object value;

    public static boolean isReady(Char me) {
        return isDead(me);
    }

    public void reset() {
        force = false;
        value = null;
    }

    /**
     * Revives a dead player (with gold when asked); the zone the player is in after.
     */
    public int apply(boolean withGold) {
        if (isDead(Char.getMyChar())) {
            revive(withGold);
        }
        return withGold ? TileMap.zoneID : -1;
    }

    /**
     * Waits at the map and zone (-1: where it is) and the point (-1: where it stands), and runs
     * the command handed in, if any.
     */
    public void execute(int mapId, int zoneId, int x, int y) {
        if (mapId >= 0 || x >= 0) {
            goToMap(mapId < 0 ? TileMap.mapID : mapId, zoneId, x, y);
        }
        if (force && value != null) {
            String command = (String) value;
            force = false;
            value = null;
            GameScreen.showMessage("Lệnh: " + command);
            if (command.equals("bot")) {
                AutoBot bot = new AutoBot();
                bot.start();
                AutoConfig.start(bot);
            }
        }
        state = State.WAITING;
        nextState = State.IDLE;
    }

    /**
     * Back to idle, and on to the state after.
     */
    public void applyState(State now, State next, Object command, State after) {
        state = State.IDLE;
        nextState = after;
    }
}
