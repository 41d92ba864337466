package app.io;

import app.io2.GameSettings;
import app.io2.Rms;

/**
 * The mod menu's settings.
 */
public final class BotSettings {
    public static boolean quickAttack;
    public static boolean reviveWithGold = Rms.loadInt("chipHsl") == 1;
    /** Kept under the start-up pref "locdo". */
    public static boolean itemFilter = GameSettings.locdoOne;
    /** The wait between two maps when an auto travels, in milliseconds. */
    public static int nextMapDelay = Rms.loadString("nmSleep") == null ? 1000 : Integer.parseInt(Rms.loadString("nmSleep"));
}
