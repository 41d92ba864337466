import javax.microedition.lcdui.Displayable;

import app.io2.GameCanvas;

/**
 * The name SettingsForm gives the screen it goes back to: the canvas.
 */
final class MainMenu {
    static Displayable getMenu() {
        return GameCanvas.instance;
    }
}
