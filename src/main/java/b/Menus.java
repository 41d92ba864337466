package b;

import javax.microedition.lcdui.Displayable;

import app.io2.GameCanvas;

/**
 * The name FlipSetupForm gives the screen it goes back to: the canvas.
 */
final class Menus {
    static Displayable main() {
        return GameCanvas.instance;
    }
}
