import javax.microedition.lcdui.Displayable;

import app.io2.GameCanvas;

/**
 * The name SetupForm gives the screen it goes back to: the canvas.
 */
final class Menu {
    static Displayable setupForm() {
        return GameCanvas.instance;
    }
}
