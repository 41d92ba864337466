package app.io2;

import javax.microedition.lcdui.Displayable;

/**
 * The name InstallForm gives the screen it goes back to: the canvas.
 */
final class Screens {
    static Displayable getHome() {
        return GameCanvas.instance;
    }
}
