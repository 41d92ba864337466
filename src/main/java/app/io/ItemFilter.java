package app.io;

import app.io2.Rms;

public final class ItemFilter {
    /**
     * Keeps the item filter's state in the start-up pref "locdo".
     */
    public static void update() {
        Rms.saveInt("locdo", BotSettings.itemFilter ? 1 : -1);
    }
}
