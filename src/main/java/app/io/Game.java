package app.io;

import app.io2.GameScreen;
import app.io2.Service;

/**
 * Danh Vọng's zone change (the zone chosen, the zone to go to) and its wait; and the names it
 * gives the npc menu, the info message and the request sender.
 */
public final class Game {
    public static int selectedZone;
    public static int targetZone;
    private static long delayEnd;

    public static void menuSelect(int npcId, int menu, int option) {
        Service.getInstance().openMenu(npcId, menu, option);
    }

    public static void showMessage(String text) {
        GameScreen.showMessage(text);
    }

    /**
     * Whether the wait started last is over (seconds); once it has said so, the wait is done and
     * the next one can start.
     */
    public static boolean isDelayOver(int seconds) {
        if (delayEnd != 0L && System.currentTimeMillis() >= delayEnd) {
            delayEnd = 0L;
            return true;
        }
        return false;
    }

    /**
     * Starts a wait, unless one is running.
     */
    public static void startDelay(int seconds) {
        if (delayEnd == 0L) {
            delayEnd = System.currentTimeMillis() + seconds * 1000L;
        }
    }

    public static Service session() {
        return Service.getInstance();
    }
}
