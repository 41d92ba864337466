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
     * Whether the wait started last is over (seconds).
     */
    public static boolean isDelayOver(int seconds) {
        return delayEnd != 0L && System.currentTimeMillis() >= delayEnd;
    }

    public static void startDelay(int seconds) {
        delayEnd = System.currentTimeMillis() + seconds * 1000L;
    }

    public static Service session() {
        return Service.getInstance();
    }
}
