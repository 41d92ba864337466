package app;

import app.io2.Char;
import app.io2.Item;
import app.io2.Rms;

/**
 * The settings Tàn sát reads of the player (selling when full, the area to hunt in), and the name
 * it gives the player's own character and bag.
 */
public final class Frame {
    /** Go back to town to sell when the bag is nearly full. */
    public static boolean autoSell = Rms.loadInt("autoSell") == 1;
    /** The area Tàn sát hunts in: its centre and size (0: the whole map). */
    public static int areaX;
    public static int areaY;
    public static int areaSize;

    public static Char getPlayer() {
        return Char.getMyChar();
    }

    /**
     * Whether the player's hp is under the threshold the autos heal at.
     */
    public static boolean lowHealth() {
        Char me = Char.getMyChar();
        return me.hp * 100 < me.maxHp * app.io.Player.hpThreshold;
    }

    public static boolean hasItem(int templateId) {
        return getItem(templateId) != null;
    }

    public static Item getItem(int templateId) {
        return Char.findItem(templateId);
    }

    public static int freeSlots() {
        return Char.freeSlots();
    }
}
