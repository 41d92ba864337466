package app.io2;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet once in a headless MicroEmulator for the tests of this JVM.
 */
final class Emulator {
    static synchronized GameMidlet start() throws Exception {
        if (GameMidlet.instance == null) {
            StandIn.start();
            Headless.main(new String[]{"--appclassloader", "system", GameMidlet.class.getName()});
        }
        for (int i = 0; i < 100 && (GameCanvas.instance == null
                || javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance).getCurrent() == null); i++) {
            Thread.sleep(50);
        }
        return GameMidlet.instance;
    }
}
