package auto;

import app.io2.Char;
import app.io2.GameScreen;
import app.io2.Service;

/**
 * The story quest's npc, as the quest's state gives it: its map and id; talking to it; and the
 * name AutoTask10 gives the info message.
 */
final class Actions {
    static void log(String text) {
        GameScreen.showMessage(text);
    }

    static byte npcMap() {
        return (byte) Char.getMyChar().progress.map;
    }

    static byte npcId() {
        return (byte) Char.getMyChar().progress.npc;
    }

    /**
     * Opens a menu of the npc.
     */
    static void openMenu(byte npcId, int menu, int option) {
        Service.getInstance().openMenu(npcId, menu, option);
    }
}
