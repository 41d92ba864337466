/*
 * Loads the start-up prefs from Rms once, when the class is first used: flags for adv, glv, hsl
 * and the two locdo values, the next map id and a background index. applyBackground plays the
 * stored background script frame across the full display, and clears resets every field for a
 * fresh state.
 */
package app;

import app.io2.GameCanvas;
import app.io2.GameScreen;
import app.io2.GameSettings;
import app.io2.Rms;
import app.io2.Script;
import app.io2.Static;

public final class StartupPrefs {

    private static int backgroundIndex;
    public static boolean locdoTwo;
    public static boolean locdoOne;
    public static boolean advFlag;
    public static int nextMapId;
    public static boolean hslFlag;

    static {
        Static.regClass(78);
        cinitclone();
    }

    public static void cinitclone() {
        advFlag = readFlag("adv");
        nextMapId = 1;
        // Defaults are set before parsing, so a missing or non-numeric pref leaves nextMapId at 1
        // and backgroundIndex at -1.
        backgroundIndex = -1;
        GameSettings.glvEnabled = readFlag("glv");
        // A locdo of 1 or 2 sets one flag; any other value sets neither, and neither flag is
        // cleared here.
        if (Rms.loadInt("locdo") == 1) {
            locdoOne = true;
        }
        if (Rms.loadInt("locdo") == 2) {
            locdoTwo = true;
        }

        hslFlag = readFlag("hsl");
        String nextMapStr = Rms.loadString("nextmap");
        if (nextMapStr != null) {
            try {
                nextMapId = Integer.parseInt(nextMapStr);
            } catch (NumberFormatException ignore) {
            }
        }
        
        String backgroundStr = Rms.loadString("background");
        if (backgroundStr != null) {
            try {
                backgroundIndex = Integer.parseInt(backgroundStr);
            } catch (NumberFormatException ignore) {
            }
        }
    }

    public static void idle() {
    }

    public static void delayAfterSpace(String word) {
        if (word.endsWith(Config.EXT)) {
            // The word needs a space: indexOf gives -1 otherwise, and substring throws.
            int cut = word.indexOf(" ");
            GameScreen.showMessage(word.substring(0, cut));
            try {
                Thread.sleep(100);
            } catch (Exception ignore) {
            }
        }
    }

    public static boolean applyBackground(Script script) {
        boolean ok = false;
        int idx = backgroundIndex;

        // -1 means no stored background; clears sets 0, which does play.
        if (idx != -1) {
            script.seek(idx);
            script.play(0, 0, GameCanvas.instance.getDisplayWidth(),
                    GameCanvas.instance.getDisplayHeight());
            ok = true;
        }
        return ok;
    }

    private static boolean readFlag(String key) {
        return Rms.loadInt(key) == 1;
    }

    public static void clears() {
        backgroundIndex = 0;
        locdoOne = false;
        locdoTwo = false;
        advFlag = false;
        nextMapId = 0;
        hslFlag = false;
    }
}
