/*
 * Checks that GameSettings.cinitclone takes its start-up flags from Rms. A stored locdo of 1 or 2
 * picks locdoOne or locdoTwo, hsl turns hslEnabled on, and the string nextmap becomes the number
 * startLevel.
 */
package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartupPrefsTest {
    @Test
    public void startUpPrefsComeFromStorageAndTheHiddenListStaysEmpty() throws Exception {
        Emulator.start();
        GameSettings.clears();
        Rms.saveInt("locdo", 1);
        GameSettings.cinitclone();
        assertTrue(GameSettings.locdoOne);
        assertFalse(GameSettings.locdoTwo);
        Rms.saveInt("locdo", 2);
        Rms.saveInt("hsl", 1);
        Rms.saveString("nextmap", "7");
        Rms.saveString("background", "x");
        GameSettings.cinitclone();
        assertTrue(GameSettings.locdoTwo);
        assertTrue(GameSettings.hslEnabled);
        assertEquals(7, GameSettings.startLevel);
        assertFalse(GameSettings.glvEnabled);

        assertEquals(0, TextList.buildIndexed().size());
        assertFalse(TextList.contains(""));
    }
}
