package app;

import app.io2.Rms;

/**
 * The settings Tàn sát reads of the player.
 */
public final class Frame {
    /** Go back to town to sell when the bag is nearly full. */
    public static boolean autoSell = Rms.loadInt("autoSell") == 1;
}
