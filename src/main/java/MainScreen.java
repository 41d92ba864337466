import javax.microedition.lcdui.Displayable;

import app.io2.GameCanvas;

/**
 * The name AutoFlipForm gives the screen it goes back to: the canvas.
 */
final class MainScreen {
    static Displayable create() {
        return GameCanvas.instance;
    }
}
