package lib;

import javax.microedition.midlet.MIDlet;

/**
 * The project's entry to the lcdui display of a MIDlet.
 */
public final class Display {
    public static javax.microedition.lcdui.Display getDisplay(MIDlet midlet) {
        return javax.microedition.lcdui.Display.getDisplay(midlet);
    }
}
